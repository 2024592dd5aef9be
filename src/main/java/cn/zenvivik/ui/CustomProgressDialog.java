package cn.zenvivik.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import project.race2.R$anim;
import project.race2.R$id;
import project.race2.R$layout;
import project.race2.R$style;

import unnamed.ProgressDialogHandler;

/**
 * A loading dialog with a turning image and a message. Build it on the UI thread; showProgress()
 * and hideProgress() may be called from any thread.
 */
public class CustomProgressDialog extends Dialog {

	final ProgressDialogHandler handler;

	public CustomProgressDialog(Context context, String message) {
		super(context, R$style.brasaria_loading_style);
		setContentView(R$layout.brasaria_loading);
		ImageView img = (ImageView) findViewById(R$id.brasaria_loadingimg);
		img.startAnimation(AnimationUtils.loadAnimation(context, R$anim.brasaria_loading_anim));
		TextView text = (TextView) findViewById(R$id.brasaria_loadingmsg);
		text.setText(message);
		handler = new ProgressDialogHandler(this);
	}

	public void showProgress() {
		handler.sendEmptyMessage(1);
	}

	public void hideProgress() {
		handler.sendEmptyMessage(2);
	}
}
