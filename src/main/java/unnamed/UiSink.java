/*
 * Abstract UI sink for start, per-step, rectangle, layout, record and selection events.
 * Implementations must supply start, step, both rectangle calls, layout, record and select. The
 * detailed record, full record, session and hover handlers do nothing by default, so a platform
 * overrides them only when it needs them. The instance comes from the platform factory on the
 * first getInstance call and is cached.
 */
package unnamed;

public abstract class UiSink {
	private static UiSink instance;
	
	public abstract void onStart();
	
	public abstract void onStep(int delta);
	
	public abstract void onRect(int posX, int posY, int width, int height, int iconId);
	
	/**
	 * Takes the same rectangle and icon arguments as onRect, plus a color index.
	 */
	public abstract void onRectEx(int posX, int posY, int width, int height, int iconId, int colorIndex);
	
	public abstract void onLayout(int id, int mode, int x, int y,
								   int width, int height, int depth, int rot, int scale, int alpha, int color,
	int layer, int flags);
	
	public abstract void onRecord(String playerName, String enemyName, String title,
								   int mode, boolean showSkip, boolean skipped, boolean chipAnim);
	
	public void onRecordDetail(String playerName, String enemyName, String cut_list,
			int mode, boolean showSkip, boolean skipped, boolean chipAnim,
			String voiceName, int soundId, String outcome) {
		
	}
	
	public void onRecordFull(String title, String text, String hint,
			String footer, int duration, boolean fadeIn, boolean fadeOut,
			boolean enabled, String label, String icon,
			boolean showTitle, boolean showText) {

	}
	
	public void onSession(String title, boolean skipped, boolean chipAnim,
			String item1, String enemyName, String line1, String line2, String line3,
			int dir, boolean isSub, boolean isLooping, boolean isMuted) {
		
	}
	
	public abstract void onSelect(int index);

	public void onHover(int index) {

	}
	
	public static UiSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createUiSink();
		}
		return instance;
	}
}
