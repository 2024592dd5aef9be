package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zenvivik.GameAppBase;

/**
 * Shows the game's dialogs on the UI thread. The answer goes into variable resultVar: 1 for the
 * first button, 2 for the second or for a cancel.
 */
public class DialogManager {
	private static DialogManager instance;

	public static DialogManager getInstance() {
		if (instance == null)
			instance = new DialogManager();
		return instance;
	}

	/** Type 0 has a title, the subtitle and two buttons; type 1 the text and one button. */
	public void show(final String title, final String okText, final String cancelText,
			int dialogId, int style, final String subtitle, final short resultVar, final short type,
			int value, final String text) {
		final GameAppBase app = GameAppBase.instance;
		app.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder dialog = new AlertDialog.Builder(app)
						.setPositiveButton(okText, answer(resultVar, 1))
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface d) {
								ResourceManager.getInstance().setScale(resultVar, 2);
							}
						});
				if (type == 0)
					dialog.setTitle(title).setMessage(subtitle).setNegativeButton(cancelText,
							answer(resultVar, 2));
				else
					dialog.setMessage(text);
				dialog.show();
			}
		});
	}

	static DialogInterface.OnClickListener answer(final short resultVar, final int value) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ResourceManager.getInstance().setScale(resultVar, value);
			}
		};
	}
}
