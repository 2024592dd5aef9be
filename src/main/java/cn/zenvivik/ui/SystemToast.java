package cn.zenvivik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import unnamed.ToastHandler;

/**
 * Shows toasts from any thread through a handler on the UI thread.
 */
public class SystemToast {

	public Activity context;
	final ToastHandler handler;

	/**
	 * Build it on the UI thread: the handler binds to the creating thread's looper.
	 */
	public SystemToast(Activity context) {
		this.context = context;
		this.handler = new ToastHandler(this);
	}

	public void showToast(String content, boolean isLongShow) {
		Bundle data = new Bundle();
		data.putString("content", content);
		data.putBoolean("isLongShow", isLongShow);
		Message msg = handler.obtainMessage(1);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	public void showNetworkToast() {
		handler.sendEmptyMessage(2);
	}
}
