/*
 * Abstract bridge for loading-bar messages, created by the platform factory on the first getIns
 * call and cached. The two constants are the show and cancel codes.
 */
package unnamed;

public abstract class LoadingBarBridge {

	public final static int SHOW_LOADINGBAR = 1;

	public final static int CANCEL_LOADINGBAR = 2;

	private static LoadingBarBridge ins;

	public static LoadingBarBridge getIns() {
		if (ins == null) {
			ins = Platform.getInstance().createLoadingBarBridge();
		}
		return ins;
	}

	/**
	 * In mode 0, code takes SHOW_LOADINGBAR (1) or CANCEL_LOADINGBAR (2).
	 */
	public abstract void nativeSendLoadingBarMsg(byte mode, int code,
			String notice, boolean clear);

}
