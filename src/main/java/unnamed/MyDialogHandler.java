/*
 * Runs dialog show for what 1 and dismiss for what 2 on the handler's thread; other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zenvivik.ui.MyDialog;

public class MyDialogHandler extends Handler {
	final MyDialog dialog;
	public MyDialogHandler(MyDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			dialog.show();
			break;
		case 2:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
