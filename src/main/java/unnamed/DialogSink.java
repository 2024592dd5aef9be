/*
 * Abstract target for dialog display and login requests. The single instance comes from the
 * platform factory on first access and is reused.
 */
package unnamed;

public abstract class DialogSink {
	private static DialogSink instance;

	public static DialogSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createDialogSink();
		}
		return instance;
	}
	
	public abstract void onShowDialog(int cmdId, String msg, int resultVar, int arg3);
		
	public abstract void onLogin(int loginType);

}
