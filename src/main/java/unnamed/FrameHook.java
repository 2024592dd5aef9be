/*
 * Per-frame hook whose default onFrame does nothing. The single instance comes from the platform
 * factory on the first getInstance call.
 */
package unnamed;

public abstract class FrameHook {
    private static FrameHook instance;

    public static FrameHook getInstance() {
        if (instance == null) {
            instance = Platform.getInstance().createFrameHook();
        }
        return instance;
    }

    public void onFrame() {
    }
}
