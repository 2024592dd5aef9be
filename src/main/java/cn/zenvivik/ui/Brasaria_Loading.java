package cn.zenvivik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import project.race2.R$anim;
import project.race2.R$id;
import project.race2.R$layout;
import project.race2.R$style;

import unnamed.LoadingHandler;

/**
 * The loading dialog. At most one is shown at a time; the static methods must run on the UI
 * thread, while show() and stop() may be called from any thread.
 */
public class Brasaria_Loading {

	static Dialog loadingDialog = null;

	public Activity context;
	public String msg1;
	public boolean flag;
	final LoadingHandler handler;

	/**
	 * Build it on the UI thread: the handler binds to the creating thread's looper.
	 */
	public Brasaria_Loading(Activity context, String msg, boolean flag) {
		this.context = context;
		this.msg1 = msg;
		this.flag = flag;
		this.handler = new LoadingHandler(this);
	}

	public void show() {
		handler.sendEmptyMessage(1);
	}

	public void stop() {
		handler.sendEmptyMessage(2);
	}

	/**
	 * Dismisses the dialog already shown, if any, then shows a new one with msg.
	 */
	public static void show_Loading(Context context, String msg, boolean cancelable) {
		stop_Loading();
		View view = LayoutInflater.from(context).inflate(R$layout.eden_loading, null);
		ImageView img = (ImageView) view.findViewById(R$id.eden_loadingimg);
		img.startAnimation(AnimationUtils.loadAnimation(context, R$anim.eden_loading_anim));
		TextView text = (TextView) view.findViewById(R$id.eden_loadingmsg);
		text.setText(msg);
		loadingDialog = new Dialog(context, R$style.eden_loading_style);
		loadingDialog.setCancelable(cancelable);
		loadingDialog.setContentView(view);
		loadingDialog.show();
	}

	public static void stop_Loading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
