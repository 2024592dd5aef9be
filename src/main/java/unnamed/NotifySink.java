/*
 * Static entry point for integer notifications. notifyCode forwards to onNotify on the private,
 * lazily created platform instance.
 */
package unnamed;

public abstract class NotifySink {
	private static NotifySink instance;
	
	private static NotifySink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createNotifySink();
		}
		return instance;
	}
	
	public static void notifyCode(int code) {
		getInstance().onNotify(code);
	}
	
	public abstract void onNotify(int code);
}
