/*
 * Shares text through Android's share panel: onReport adds the link to the content after a space,
 * and the static share, which the event sink also calls, sends the result as plain text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zenvivik.GameAppBase;

/** Shares through Android's share panel. */
public class AndroidScoreReporter extends ScoreReporter {
	final GameAppBase app;

	public AndroidScoreReporter(GameAppBase app) {
		this.app = app;
	}

	/** Shares the title, the content and the link. */
	@Override
	public void onReport(String title, String content, int codeA, int codeB,
			String url, String imageUrl, int platform) {
		share(app, title, content + " " + url);
	}

	static void share(Activity activity, String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
		// The title is both the subject and the chooser's heading.
		activity.startActivity(Intent.createChooser(send, title));
	}
}
