/*
 * Abstract key-value sink for ints, int pairs and text, with add and clear calls. The shared
 * instance is made by the platform factory on the first getInstance call and reused.
 */
package unnamed;

public abstract class ValueSink {
	private static ValueSink instance;

	public static ValueSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createValueSink();
		}
		return instance;
	}

	public abstract void setInt(String key, int value);

	public abstract void setIntPair(String key, int x, int y);

	public abstract void setText(String key, String value);

	public abstract void clear();

	public abstract void addInt(String key, int value);
}
