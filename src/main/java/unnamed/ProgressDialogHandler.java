/*
 * Shows the progress dialog for what 1 and dismisses it for what 2 on the handler's thread; any
 * other code does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zenvivik.ui.CustomProgressDialog;

public class ProgressDialogHandler extends Handler {

	final CustomProgressDialog dialog;
	public ProgressDialogHandler(CustomProgressDialog dialog) {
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
