package unnamed;

/**
 * Score report sink, created by Platform on the first getInstance call and reused.
 */
public abstract class ScoreReporter {
	private static ScoreReporter instance;

	public static ScoreReporter getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createScoreReporter();
		}
		return instance;
	}

	public abstract void onReport(String pubId, String markedStars, int pointCost,
			int mode, String difficulty, String problems_lists, int ruleId);
}
