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
	 * flag takes SHOW_LOADINGBAR (1) or CANCEL_LOADINGBAR (2), narrowed to a byte.
	 */
	public abstract void nativeSendLoadingBarMsg(byte flag, int percent,
			String notice, boolean clear);

}
