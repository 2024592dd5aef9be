/*
 * Abstract receiver for app open, key, touch, login, alert, drag, resume and destroy callbacks.
 * Subclasses must implement open, the three touch handlers and login, while the other handlers do
 * nothing by default.
 */
package unnamed;

public abstract class AppListener {
	private static AppListener instance;
	public abstract void onOpen();
	public void onKey(int keyCode) {

	}

	public abstract void onTouchDown(int x, int y, int yId);
	public abstract void onLogin(String mac, String imei, String token,
			String softId, int softIdLen);
	public void onAlert(int dialogId) {

	}
	public abstract void onTouchMove(int x, int y, int yId);

	public abstract void onTouchUp(int x, int y, int yId);

	public void onDestroy() {

	}

	public void onDrag(int cmdId, int arg1, int code) {

	}
	
	/**
	 * Builds the listener through the platform factory on the first call, then returns the same
	 * cached object every time after that.
	 */
	public static AppListener getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createAppListener();
		}
		return instance;
	}

	public void onResume() {

	}
}
