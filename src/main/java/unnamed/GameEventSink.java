package unnamed;

/**
 * Every method is abstract and must be implemented; one instance is created by Platform on the
 * first getInstance call.
 */
public abstract class GameEventSink {
	private static GameEventSink instance;
	public abstract void onMove2D(double x, double y, int entityId);
	public abstract void onScale(double factor, int entityId);
	public abstract void onEffectAt(double delay, String soundName, int remoteId,
			double z, int pan);
	public abstract void onSpawn(int spawnId, int spawnType, int flag);
	public abstract void onMessage(String message);
	public abstract void onPlaySound(String soundName, int loop, double volume);
	public abstract void onPlayTimed(String soundName, int priority, double startTime,
			int duration);
	public abstract void onPair(String key, String value);
	public abstract void onTriple(String k1, String k2, String v);
	/**
	 * Eleven Strings are passed by position; matching order between caller and implementation is
	 * the only check.
	 */
	public abstract void onRecordText(String animList, String reactionText,
			String subtitle, String instruction, String name,
			String emote, String emote2, String chatText, String chatName,
			String title, String btnText);
	/**
	 * Thirteen booleans and an int are positional too, so a swapped flag compiles silently.
	 */
	public abstract void onRecordFlags(String replayData, String itemName,
			String itemId, boolean hasOptions, boolean hasSubtitle,
			boolean flag1, boolean flag2, boolean hasChat, boolean flag3,
			boolean flag4, boolean flag5, boolean flag6, boolean flag7, int i);
	public abstract void onRemove(String name);
	public abstract void onUpdateSound(String animList, int index, double scale);
	public abstract void onUpdateTriple(String sfxBtn, String libBtn, String animName);
	public abstract void onClear(String server);
	public abstract void onHide(String topCornerObj);
	public abstract void onShow(String topCornerObj);
	
	public static GameEventSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createGameEventSink();
		}
		return instance;
	}
}
