/*
 * Abstract reporter of category, action and label events that carry text and a type code. It is
 * created lazily by the platform factory and cached.
 */
package unnamed;

public abstract class EventReporter {
	static EventReporter instance;

	public static EventReporter getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createEventReporter();
		}
		return instance;
	}

	public abstract void reportEvent(String category, String action,
			String label, String text, int type);
}
