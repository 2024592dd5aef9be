/*
 * Sends loading-bar messages to the native bridge. Mode 0 shows or cancels the bar depending on
 * hasTitle. Mode 1 sends a message with a display flag. No opcode byte precedes the mode, so the
 * mode byte is the first field read. Any other mode sends nothing but still resumes the script.
 */
package unnamed;

public class LoadingBarAction extends ActionBase {
    public byte mode;
    public boolean hasTitle;
    public String message;
    public boolean showMessage;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        switch (this.mode) {
            case 0:
                if (this.hasTitle) {
                    LoadingBarBridge.getIns().nativeSendLoadingBarMsg(mode, LoadingBarBridge.SHOW_LOADINGBAR, "", false);
                } else {
                    LoadingBarBridge.getIns().nativeSendLoadingBarMsg(mode, LoadingBarBridge.CANCEL_LOADINGBAR, "", false);
                }
                break;
            case 1:
                // Mode 1 passes 0 as the second argument instead of a show or cancel constant.
                LoadingBarBridge.getIns().nativeSendLoadingBarMsg(this.mode, 0, this.message, this.showMessage);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.mode = in.readByte();
        switch (this.mode) {
            case 0:
                this.hasTitle = in.readBoolean();
                break;
            case 1:
                this.message = in.readString();
                this.showMessage = in.readBoolean();
                break;
        }
    }
}
