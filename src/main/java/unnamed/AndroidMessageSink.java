package unnamed;

import cn.zenvivik.GameAppBase;
import cn.zenvivik.ui.MyDialog;

/** The platform's notices and shop purchases, on the UI thread. */
public class AndroidMessageSink extends MessageSink {
	final GameAppBase app;

	public AndroidMessageSink(GameAppBase app) {
		this.app = app;
	}

	@Override
	public void onNotice(final String title, final String message) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				new MyDialog(app, title, message).showDialog();
			}
		});
	}

	/** Buys item id; the payment's answer goes into variable resultVar. */
	@Override
	public void onPurchase(final String title, final int resultVar, final int id) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				app.startPay(String.valueOf(id), title, "", resultVar, false, false, false);
			}
		});
	}
}
