package cn.zenvivik.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import unnamed.MyDialogHandler;

/**
 * A message dialog with one confirm button. Build it on the UI thread; showDialog() and
 * hideDialog() may be called from any thread.
 */
public class MyDialog extends AlertDialog {

	final MyDialogHandler handler;

	public MyDialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		setMessage(message);
		// An AlertDialog dismisses itself after any button click, so no listener is needed.
		setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
		handler = new MyDialogHandler(this);
	}

	public void showDialog() {
		handler.sendEmptyMessage(1);
	}

	public void hideDialog() {
		handler.sendEmptyMessage(2);
	}
}
