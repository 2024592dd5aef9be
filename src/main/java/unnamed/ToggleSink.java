/*
 * Abstract store of keyed boolean toggles with a call that clears them all. It is created once by
 * the platform factory on the first getInstance call.
 */
package unnamed;

public abstract class ToggleSink {

	private static ToggleSink instance;
	public abstract void setFlag(String key, boolean value, boolean isFlag);
	public abstract void clearFlags();

	public static ToggleSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createToggleSink();
		}
		return instance;
	}
}
