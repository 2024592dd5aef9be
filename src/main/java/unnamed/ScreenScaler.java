/*
 * Holds global state for fitting the world's design size to the screen. setScreenSize must run
 * before computeScale, which reads the world size from GameScene. computeScale derives the two
 * ratios, a per-axis stretch and a padding gap. mapPoint and adjustPoint then use those statics to
 * convert points.
 */
package unnamed;

public class ScreenScaler {
    private static int screenWidth;
    private static int screenHeight;
    public static int designWidth;
    public static int designHeight;
    public static float widthRatio;
    public static float heightRatio;
    public static float scaleX;
    public static float scaleY;
    public static Vec2 point = new Vec2();
    // 0: same aspect, 1: padded vertically, 2: padded horizontally
    public static int mode = 0;
    public static float gap = 0;

    public static void setScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void computeScale() {
        designWidth=GameScene.getInstance().world.width;
        designHeight=GameScene.getInstance().world.height;
        ScreenScaler.widthRatio = ScreenScaler.screenWidth / (float) (ScreenScaler.designWidth);
        ScreenScaler.heightRatio = ScreenScaler.screenHeight / (float) (ScreenScaler.designHeight);
        scaleX = 1;
        scaleY = 1;
        // In mode 0 gap is not written here; mapPoint and adjustPoint ignore it in that mode.
        if (widthRatio == heightRatio) {
            mode = 0;
        } else if (widthRatio > heightRatio) {
            mode = 2;
            scaleX = widthRatio / heightRatio;
            // E.g. a 1200x600 screen with an 800x600 world gives widthRatio 1.5 and heightRatio 1.
            // That means mode 2, scaleX 1.5 and gap (1200 - 800) / 2 = 200.
            gap = (screenWidth - designWidth * heightRatio) * 0.5f;
        } else {
            mode = 1;
            scaleY = heightRatio / widthRatio;
            gap = (screenHeight - designHeight * widthRatio) * 0.5f;
        }
        System.out.println("gap:" + gap);
    }

    /**
     * Returns the shared point vector, so a later call overwrites the earlier result. With the
     * example above, x 400 maps to (400 - 200) * 1.5 = 300.
     */
    public static Vec2 mapPoint(float x, float y) {
        switch (mode) {
            case 1:
                y = (y - gap) * scaleY;
                break;
            case 2:
                x = (x - gap) * scaleX;
                break;
        }
        point.set(x, y);
        return point;
    }


    public static float getScaleX() {
        return scaleX;
    }

    public static float getScaleY() {
        return scaleY;
    }

    /**
     * Changes p in place, scaling first and then subtracting gap divided by the ratio. In the
     * example, mode 2 turns x 400 into 400 * 1.5 - 200 = 400.
     */
    public static void adjustPoint(Vec2 p) {
        switch (mode) {
            case 1:
                p.y = p.y * scaleY - gap / widthRatio;
                break;
            case 2:
                p.x = p.x * scaleX - gap / heightRatio;
                break;
        }
    }
}
