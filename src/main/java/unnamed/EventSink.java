/*
 * Abstract event sink with static forwarding helpers. sendAction, sendFlags, sendCode, sendLevel
 * and flushAll each fetch the shared instance and pass their arguments to the matching abstract
 * handler. The instance is made by the platform factory on the first call and then reused, so
 * callers never construct a sink themselves. The event, reset and close handlers have no static
 * helper here.
 */
package unnamed;

public abstract class EventSink {
	private static EventSink instance;
	
	public static void sendAction(int id, String name) {
		getInstance().onAction(id,name);
	}
	public static void sendFlags(boolean won, boolean completed, String difficulty,
                                 int curveId, boolean inventoryChanged) {
		getInstance().onFlags(won, completed, difficulty, curveId, inventoryChanged);
	}
	public static void sendCode(int code){
		getInstance().onCode(code);
	}
	public static EventSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createEventSink();
		}
		return instance;
	}
	public static void sendLevel(int levelId) {
		getInstance().onLevel(levelId);
	}
	public static void flushAll() {
		getInstance().onFlush();
	}
	public abstract void onFlush();
	public abstract void onCode(int code);
	public abstract void onAction(int id, String name);
	public abstract void onEventShort(String title, byte elapsed, String enemy,
            String eventTitle, short selection);
	public abstract void onEventTime(String title, long x, byte health);
	public abstract void onEventText(String title, String difficulty, String enemy,
			String location, String eventName);
	public abstract void onFlags(boolean won, boolean completed, String difficulty,
			int curveId, boolean inventoryChanged);
	public abstract void onReset();
	public abstract void onLevel(int levelId);
	public abstract void onEventAlt(String title, byte elapsed, String enemy,
            String eventTitle, short selection);
	public abstract void onClose();
}
