/*
 * Drives the game through three states. State 0 moves to 1 on the first update. State 1 loads the
 * database and effects synchronously behind a native loading bar. State 2 runs a fixed-step
 * simulation. load must run before state 1 and before the first render, because it fills
 * worldData, the world size and the loading image that those steps read. render draws the centered
 * loading image until state 2, then the effects. The most recently constructed scene becomes the
 * shared instance.
 */
package unnamed;

public class GameScene {
    private static GameScene instance;

    DataInput worldData;
    Effect font;
    UpdateList updateList = new UpdateList();
    public World world;

    public boolean resetPending = false;
    public int state;
    String loadingText = "Loading...";

    public int frameDelta;
    /**
     * Milliseconds of elapsed time not yet used by fixed simulation steps.
     */
    public int accumulator;

    int frameCount;
    int frameTimeSum;
    int fps;
    Image loadingImage;

    public GameScene(GameCore gameHost, int width, int height) {
        this.world = new World();
        this.frameDelta = 0;
        this.accumulator = 0;
        this.state = 0;
        this.frameCount = 0;
        this.frameTimeSum = 1;
        this.fps = 0;

        loadingImage = null;
        instance = this;

        GameCore.setInstance(gameHost);
        ScreenScaler.setScreenSize(width, height);
    }

    public static GameScene getInstance() {
        return instance;
    }

    public void update(int delta) {
        switch (this.state) {
            case 0:
                this.state = 1;
                break;
            case 1:
                LoadingBarBridge.getIns().nativeSendLoadingBarMsg((byte) 0, LoadingBarBridge.SHOW_LOADINGBAR, "", false);
                System.out.println("loadingStart");
                ResourceManager.getInstance().loadFromFile("/db.bin");
                EffectRegistry.getInstance().loadEffects(this.worldData);
                LoadingBarBridge.getIns().nativeSendLoadingBarMsg((byte) 0, LoadingBarBridge.CANCEL_LOADINGBAR, "", false);
                // The world stream is released here; no later state reads it.
                this.worldData = null;
                this.state = 2;
                break;
            case 2:
                // After a reset the given delta is replaced by exactly one frameTime and the
                // backlog is cleared, so this call runs exactly one tick.
                if (this.resetPending) {
                    delta = this.world.frameTime;
                    this.accumulator = 0;
                    this.resetPending = false;
                }
                this.frameDelta = delta;
                this.accumulator += this.frameDelta;
                // Caps catch-up after a stall. A backlog over 500 ms is cut to 100 ms, so with a
                // 20 ms frameTime five ticks run instead of 25 or more.
                if (this.accumulator > 500) {
                    this.accumulator = 100;
                    System.out.println("at:" + this.accumulator + " " + this.frameDelta);
                }
                // Each pass advances every subsystem by exactly one world.frameTime and keeps the
                // remainder for the next call. For example, frameTime 20 and accumulator 45 run
                // two ticks and keep 5.
                while (this.accumulator >= this.world.frameTime) {
                    this.accumulator -= this.world.frameTime;
                    Input.poll();
                    Sound.update();
                    ResourceManager.getInstance().incrementTimers();
                    EffectRegistry.getInstance().update(this.world.frameTime);
                    Animations.update();
                    Scheduler.getInstance().runPending();
                    // Updatables are visited by index from the last entry to the first.
                    for (int i = this.updateList.size(); i > 0; )
                        ((Updatable) this.updateList.get(--i)).update(this.world.frameTime);
                    Stats.frames++;
                }
                break;
        }
    }

    public void render(Painter painter) {

        painter.save();

        painter.resetTransform();
        // Mode 0 scales by the width ratio only. Mode 1 also shifts vertically by gap. Mode 2
        // shifts horizontally by gap and scales by the height ratio. Other modes leave the reset
        // transform.
        switch (ScreenScaler.mode){
            case 0:
                painter.scale(ScreenScaler.widthRatio,ScreenScaler.widthRatio);
                break;
            case 1:
                painter.translate(0f,ScreenScaler.gap);
                painter.scale(ScreenScaler.widthRatio,ScreenScaler.widthRatio);
                break;
            case 2:
                painter.translate(ScreenScaler.gap,0f);
                painter.scale(ScreenScaler.heightRatio,ScreenScaler.heightRatio);
                break;
        }
        // The clip is set after the transform, so it is given in world coordinates.
        painter.setClip(0,0,this.world.width,this.world.height);
        if (this.state != 2) {
            painter.setAlpha(-1);
            painter.beginBlend();
            // Because >> binds more loosely than -, each offset is (world size - image size) / 2.
            // A world 480 wide and an image 200 wide give x = 140.
            painter.drawImage(this.loadingImage, this.world.width - this.loadingImage.getWidth() >> 1, this.world.height - this.loadingImage.getHeight() >> 1, 0, 0);
        } else {
            EffectRegistry.getInstance().render(painter);
            if (Stats.isEnabled()) {
                this.frameCount++;
                this.frameTimeSum += Stats.timeStep;
                if (this.frameCount % 30 == 0) {
                    // Averages frame time over 30 frames. A sum of 600 gives 20 ms per frame and
                    // 50 fps. The first window also includes the starting value 1.
                    this.fps = 1000 / (this.frameTimeSum / 30);
                    this.frameTimeSum = 0;
                }
            }
        }
        // endBlend runs in both branches, although beginBlend is called only in the loading
        // branch.
        painter.endBlend();
        painter.flush();
        painter.restore();
        painter.endDraw();

    }

    public void load() {
        this.font = Effect.create(2);
        this.font.prepare();
        // The stream is kept in a field so that state 1 can pass it to loadEffects after
        // world.load has read from it.
        this.worldData = new DataInput(ResourceLoader.readBytes("/world.bin"));
        this.world.load(this.worldData);
        ScreenScaler.computeScale();
        this.loadingImage = Image.load("/loading.png");
        this.loadingImage.prepare();
    }

    public void onPause() {
    }

    public void shutdown() {
        GameCore.getDisplay().repaint();
    }
}
