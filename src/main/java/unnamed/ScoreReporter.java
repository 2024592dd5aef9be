/*
 * Abstract sink for score reports that carry a title, content, two codes, link and image strings,
 * and a platform id. It is created lazily by the platform factory.
 */
package unnamed;

public abstract class ScoreReporter {
	private static ScoreReporter instance;

	public static ScoreReporter getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createScoreReporter();
		}
		return instance;
	}

	public abstract void onReport(String title, String content, int codeA,
			int codeB, String url, String imageUrl, int platform);
}
