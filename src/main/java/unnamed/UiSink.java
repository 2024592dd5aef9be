package unnamed;

/**
 * Subclasses must implement only onStart, onStep, onRect, onRectEx, onLayout, onRecord and
 * onSelect; the other callbacks default to doing nothing.
 */
public abstract class UiSink {
	private static UiSink instance;
	
	public abstract void onStart();
	
	public abstract void onStep(int delta);
	
	public abstract void onRect(int posX, int posY, int width, int height, int iconId);
	
	public abstract void onRectEx(int posX, int posY, int width, int height, int iconId, int colorIndex);
	
	/**
	 * Thirteen ints are passed by position, so callers and implementations must agree on order;
	 * the types give no protection against a swap.
	 */
	public abstract void onLayout(int black, int gold, int bronze, int bottomHeight,
								   int topHeight, int leftWidth, int rightWidth, int unused2, int settingsIcon, int settingsIcon2, int type,
	int List, int iconLeft);
	
	public abstract void onRecord(String playerName, String enemyName, String title,
								   int mode, boolean showSkip, boolean skipped, boolean chipAnim);
	
	public void onRecordDetail(String playerName, String enemyName, String cut_list,
			int mode, boolean showSkip, boolean skipped, boolean chipAnim,
			String voiceName, int soundId, String outcome) {
		
	}
	
	public void onRecordFull(String stageName, String hand, String boardName,
			String action, int actionType, boolean showSkip, boolean skipped,
			boolean chipAnim, String winnerName, String outcome,
			boolean playerTurn, boolean hasAction) {

	}
	
	public void onSession(String title, boolean skipped, boolean chipAnim,
			String item1, String enemyName, String line1, String line2, String line3,
			int dir, boolean isSub, boolean isLooping, boolean isMuted) {
		
	}
	
	public abstract void onSelect(int index);

	public void onHover(int index) {

	}
	
	/**
	 * Created by Platform on the first call and reused.
	 */
	public static UiSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createUiSink();
		}
		return instance;
	}
}
