package unnamed;

import com.umeng.analytics.game.UMGameAgent;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.zenvivik.GameAppBase;

/**
 * The game's analytics on Android, through UMeng: levels, payments, purchases, use, bonuses,
 * custom events with a label, and the share panel.
 */
public class AndroidGameEventSink extends GameEventSink {
	final GameAppBase app;

	public AndroidGameEventSink(GameAppBase app) {
		this.app = app;
	}

	/** A payment of money for coins from a source. */
	@Override
	public void onPay(double money, double coin, int source) {
		UMGameAgent.pay(money, coin, source);
	}

	/** Coins given by a trigger. */
	@Override
	public void onBonus(double coin, int trigger) {
		UMGameAgent.bonus(coin, trigger);
	}

	/** A payment of money for a number of an item at a price, from a source. */
	@Override
	public void onPayItem(double money, String item, int number, double price, int source) {
		UMGameAgent.pay(money, item, number, price, source);
	}

	/** A custom event labelled with its three values. */
	@Override
	public void onParam(int first, int second, int third) {
		UMGameAgent.onEvent(app, "param", first + "," + second + "," + third);
	}

	/** A level starts. */
	@Override
	public void onStartLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	/** A number of an item bought at a price. */
	@Override
	public void onBuy(String item, int number, double price) {
		UMGameAgent.buy(item, number, price);
	}

	/** A number of an item given at a price by a trigger. */
	@Override
	public void onBonusItem(String item, int number, double price, int trigger) {
		UMGameAgent.bonus(item, number, price, trigger);
	}

	@Override
	public void onPair(String key, String value) {
		UMGameAgent.onEvent(app, key, value);
	}

	/** A custom event with a key and value begins. */
	@Override
	public void onEventBegin(String eventId, String key, String value) {
		UMGameAgent.onEventBegin(app, eventId, key + ":" + value);
	}

	/** A custom event with up to five keys and values; a pair without a key is left out. */
	@Override
	public void onEventMap(String eventId, String key1, String value1, String key2,
			String value2, String key3, String value3, String key4, String value4, String key5,
			String value5) {
		String[] pairs = { key1, value1, key2, value2, key3, value3, key4, value4, key5,
				value5 };
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i] != null)
				map.put(pairs[i], pairs[i + 1]);
		UMGameAgent.onEvent(app, eventId, map);
	}

	/** The share panel, with the content and title given. */
	@Override
	public void onShare(String platform, String content, String title, boolean flag1,
			boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7,
			boolean flag8, boolean flag9, boolean flag10, int i) {
		AndroidScoreReporter.share(app, title, content);
	}

	/** A level ends. */
	@Override
	public void onFinishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	/** A number of an item used at a price. */
	@Override
	public void onUse(String item, int number, double price) {
		UMGameAgent.use(item, number, price);
	}

	/** The custom event begun by onEventBegin ends. */
	@Override
	public void onEventEnd(String eventId, String key, String value) {
		UMGameAgent.onEventEnd(app, eventId, key + ":" + value);
	}

	/** A level fails. */
	@Override
	public void onFailLevel(String level) {
		UMGameAgent.failLevel(level);
	}

	/** A custom event without a label. */
	@Override
	public void onEvent(String eventId) {
		UMGameAgent.onEvent(app, eventId);
	}

	/** The default share panel, naming the platform. */
	@Override
	public void onShareDefault(String platform) {
		AndroidScoreReporter.share(app, app.getString(project.race2.R$string.app_name),
				platform);
	}
}
