/*
 * Shows toasts on the handler's thread: what 1 takes the text and a long-display flag from the
 * message bundle, what 2 shows a fixed short message, other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zenvivik.ui.SystemToast;

public class ToastHandler extends Handler {
	final SystemToast toast;

	public ToastHandler(SystemToast toast) {
		super();
		this.toast = toast;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String noteStr = msg.getData().getString("content");
			// A missing isLongShow key reads as false, giving the short duration.
			boolean isLongShow = msg.getData().getBoolean("isLongShow");
			if (isLongShow) {
				Toast.makeText(toast.context, noteStr, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(toast.context, noteStr, Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			Toast.makeText(toast.context, "\u8054\u7f51\u6210\u529f\u54e6!", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}
}
