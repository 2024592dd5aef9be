/*
 * Abstract sink for notices and purchase results. It is made once by the platform factory on the
 * first getInstance call and reused.
 */
package unnamed;

public abstract class MessageSink {

	private static MessageSink instance;

	public static MessageSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createMessageSink();
		}
		return instance;
	}
	public abstract void onNotice(String title, String message);
	public abstract void onPurchase(String title, int resultVar, int id);
}
