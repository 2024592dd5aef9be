/*
 * Abstract sink for game economy and progress events: payments, bonuses, purchases, item use, the
 * start, finish or failure of a level, custom events with up to five key-value pairs, and sharing.
 * The instance comes from the platform factory on the first getInstance call and is cached. Apart
 * from getInstance every method is abstract, so a platform subclass must implement all of them.
 */
package unnamed;

public abstract class GameEventSink {
	private static GameEventSink instance;
	public abstract void onPay(double money, double coin, int source);
	public abstract void onBonus(double coin, int trigger);
	public abstract void onPayItem(double money, String item, int number,
			double price, int source);
	public abstract void onParam(int first, int second, int third);
	public abstract void onStartLevel(String level);
	public abstract void onBuy(String item, int number, double price);
	public abstract void onBonusItem(String item, int number, double price,
			int trigger);
	public abstract void onPair(String key, String value);
	public abstract void onEventBegin(String eventId, String key, String value);
	/**
	 * Keys and values pair by position, so key1 goes with value1 and key5 goes with value5.
	 */
	public abstract void onEventMap(String eventId, String key1,
			String value1, String key2, String value2,
			String key3, String value3, String key4, String value4,
			String key5, String value5);
	/**
	 * Ten booleans and an int are positional too, so a swapped flag compiles silently.
	 */
	public abstract void onShare(String platform, String content,
			String title, boolean flag1, boolean flag2,
			boolean flag3, boolean flag4, boolean flag5, boolean flag6,
			boolean flag7, boolean flag8, boolean flag9, boolean flag10, int i);
	public abstract void onFinishLevel(String level);
	public abstract void onUse(String item, int number, double price);
	public abstract void onEventEnd(String eventId, String key, String value);
	public abstract void onFailLevel(String level);
	public abstract void onEvent(String eventId);
	public abstract void onShareDefault(String platform);
	
	public static GameEventSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createGameEventSink();
		}
		return instance;
	}
}
