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
	public void onMove2D(double x, double y, int entityId) {
		UMGameAgent.pay(x, y, entityId);
	}

	/** Coins given by a trigger. */
	@Override
	public void onScale(double factor, int entityId) {
		UMGameAgent.bonus(factor, entityId);
	}

	/** A payment of money for a number of an item at a price, from a source. */
	@Override
	public void onEffectAt(double delay, String soundName, int remoteId, double z, int pan) {
		UMGameAgent.pay(delay, soundName, remoteId, z, pan);
	}

	/** A custom event labelled with its three values. */
	@Override
	public void onSpawn(int spawnId, int spawnType, int flag) {
		UMGameAgent.onEvent(app, "param", spawnId + "," + spawnType + "," + flag);
	}

	/** A level starts. */
	@Override
	public void onMessage(String message) {
		UMGameAgent.startLevel(message);
	}

	/** A number of an item bought at a price. */
	@Override
	public void onPlaySound(String soundName, int loop, double volume) {
		UMGameAgent.buy(soundName, loop, volume);
	}

	/** A number of an item given at a price by a trigger. */
	@Override
	public void onPlayTimed(String soundName, int priority, double startTime, int duration) {
		UMGameAgent.bonus(soundName, priority, startTime, duration);
	}

	@Override
	public void onPair(String key, String value) {
		UMGameAgent.onEvent(app, key, value);
	}

	/** A custom event with a key and value begins. */
	@Override
	public void onTriple(String k1, String k2, String v) {
		UMGameAgent.onEventBegin(app, k1, k2 + ":" + v);
	}

	/** A custom event with up to five keys and values; a pair without a key is left out. */
	@Override
	public void onRecordText(String animList, String reactionText, String subtitle,
			String instruction, String name, String emote, String emote2, String chatText,
			String chatName, String title, String btnText) {
		String[] pairs = { reactionText, subtitle, instruction, name, emote, emote2, chatText,
				chatName, title, btnText };
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i] != null)
				map.put(pairs[i], pairs[i + 1]);
		UMGameAgent.onEvent(app, animList, map);
	}

	/** The share panel, with the content and title given. */
	@Override
	public void onRecordFlags(String replayData, String itemName, String itemId,
			boolean hasOptions, boolean hasSubtitle, boolean flag1, boolean flag2, boolean hasChat,
			boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, int i) {
		AndroidScoreReporter.share(app, itemId, itemName);
	}

	/** A level ends. */
	@Override
	public void onRemove(String name) {
		UMGameAgent.finishLevel(name);
	}

	/** A number of an item used at a price. */
	@Override
	public void onUpdateSound(String animList, int index, double scale) {
		UMGameAgent.use(animList, index, scale);
	}

	/** The custom event begun by onTriple ends. */
	@Override
	public void onUpdateTriple(String sfxBtn, String libBtn, String animName) {
		UMGameAgent.onEventEnd(app, sfxBtn, libBtn + ":" + animName);
	}

	/** A level fails. */
	@Override
	public void onClear(String server) {
		UMGameAgent.failLevel(server);
	}

	/** A custom event without a label. */
	@Override
	public void onHide(String topCornerObj) {
		UMGameAgent.onEvent(app, topCornerObj);
	}

	/** The default share panel, naming the platform. */
	@Override
	public void onShow(String topCornerObj) {
		AndroidScoreReporter.share(app, app.getString(project.race2.R$string.app_name),
				topCornerObj);
	}
}
