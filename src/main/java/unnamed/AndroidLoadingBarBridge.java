package unnamed;

import cn.zenvivik.GameAppBase;

/**
 * Shows and hides the app's loading view. In mode 0 the code says which: SHOW_LOADINGBAR or
 * CANCEL_LOADINGBAR; in mode 1 the notice becomes the view's message, shown when clear is set.
 */
public class AndroidLoadingBarBridge extends LoadingBarBridge {
	final GameAppBase app;

	public AndroidLoadingBarBridge(GameAppBase app) {
		this.app = app;
	}

	@Override
	public void nativeSendLoadingBarMsg(byte mode, int code, String notice, boolean clear) {
		if (mode == 0) {
			if (code == SHOW_LOADINGBAR)
				app.loadingView.show();
			else if (code == CANCEL_LOADINGBAR)
				app.loadingView.stop();
		} else {
			app.loadingView.msg1 = notice;
			if (clear)
				app.loadingView.show();
		}
	}
}
