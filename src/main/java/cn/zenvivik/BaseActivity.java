/*
 * Connects the game to the Brasaria_Entry SDK: every lifecycle callback and activity result goes
 * first to the Android superclass and then to the SDK entry for this activity, and purchases, the
 * user centre and the music setting go through the same entry. startPay maps a numeric item type
 * to a price, title and description and hands them, with a PaymentCallback, to the SDK's pay
 * console. Loading and announcement requests do no work here; they post messages with distinct
 * what codes to an AnnouncementHost handler bound to this activity. Flags reported by the SDK are
 * written into ResourceManager's shared flags array at an index chosen by the caller.
 */
package cn.zenvivik;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.pay.Brasaria_Entry;
import brasaria.tools.android.logs.Logs;

import unnamed.AnnouncementHost;
import unnamed.PaymentCallback;
import unnamed.ResourceManager;

public class BaseActivity extends Activity {
	/**
	 * Private settings exposed through the static getters below, which take the activity as an
	 * argument instead of being instance methods.
	 */
	private int payMode;
	private int qualityLevel;
	private int languageIndex;
	private int soundVolume;
	private int musicVolume;
	private int effectVolume;
	private int announcementSlot;
	/**
	 * Set to addindex on each startPay call; the PaymentCallback for that purchase receives the
	 * same index.
	 */
	public int payIndex = 0;
	private boolean started = false;

	/**
	 * Details of the current payment, rewritten by startPay before each SDK call; payType stays
	 * "1" because no code in this class reassigns it.
	 */
	private String payPrice = "";
	private String payTitle = "";
	private String payType = "1";
	private String payDescription = "";

	/**
	 * Each static accessor returns the named private field of the activity it is given.
	 */
	public static int getPayMode(BaseActivity activity) {
		return activity.payMode;
	}

	public static int getQualityLevel(BaseActivity activity) {
		return activity.qualityLevel;
	}

	public static int getLanguageIndex(BaseActivity activity) {
		return activity.languageIndex;
	}

	public static int getSoundVolume(BaseActivity activity) {
		return activity.soundVolume;
	}

	public static int getMusicVolume(BaseActivity activity) {
		return activity.musicVolume;
	}

	public static int getEffectVolume(BaseActivity activity) {
		return activity.effectVolume;
	}

	public static int getAnnouncementSlot(BaseActivity activity) {
		return activity.announcementSlot;
	}

	public void showLoading() {
		// Posts message code 1000, so the loading work runs when the handler processes the
		// message, not within this call.
		Message localMessage = new Message();
		localMessage.what = 1000;
		this.messageHandler.sendMessage(localMessage);
	}

	/** Loads the announcement; its answer lands in slot index (kept in announcementSlot). */
	public void sendLoadingMessage(int index) {
		// Stored before the message is posted, so anyone reading getAnnouncementSlot sees the new
		// index by the time code 5 is handled.
		this.announcementSlot = index;
		Message localMessage = new Message();
		localMessage.what = 5;
		this.messageHandler.sendMessage(localMessage);
	}

	/**
	 * Field initialisers run during construction, before any method can be called, so showLoading
	 * and sendLoadingMessage always have a handler even though it is declared after them.
	 */
	private Handler messageHandler = new AnnouncementHost(this);

	public void startPay(String type, String paramString2, String paramString3,
			int addindex, boolean addbyzf, boolean payend, boolean paymoney) {
		// The index is recorded first; the same value goes to the PaymentCallback, which ties this
		// purchase's outcome to addindex.
		this.payIndex = addindex;
		// Sets the ResourceManager scale entry at addindex to 0 before the purchase starts.
		ResourceManager.getInstance().setScale(addindex, 0.0f);

		// Item table: each numeric type string fixes the price, title and description sent to the
		// SDK. For example, type "2" gives price "600", with title and description both "6元金币".
		// Type "40" is the only one whose description differs from its title. A type that is not
		// listed keeps the values from the previous call, or empty strings on the first call, and
		// is still sent.
		if ("1".equals(type)) {
			payPrice = "200";
			payTitle = "黄金门票";
			payDescription = "黄金门票";
		} else if ("2".equals(type)) {
			payPrice = "600";
			payTitle = "6元金币";
			payDescription = "6元金币";
		} else if ("3".equals(type)) {
			payPrice = "200";
			payTitle = "2元金币";
			payDescription = "2元金币";
		} else if ("4".equals(type)) {
			payPrice = "2000";
			payTitle = "20元金币";
			payDescription = "20元金币";
		} else if ("5".equals(type)) {
			payPrice = "1000";
			payTitle = "10元金币";
			payDescription = "10元金币";
		} else if ("6".equals(type)) {
			payPrice = "1500";
			payTitle = "15元金币";
			payDescription = "15元金币";
		} else if ("7".equals(type)) {
			payPrice = "2900";
			payTitle = "荣誉至尊好礼";
			payDescription = "荣誉至尊好礼";
		} else if ("8".equals(type)) {
			payPrice = "600";
			payTitle = "大黄蜂超值来袭";
			payDescription = "大黄蜂超值来袭";
		} else if ("9".equals(type)) {
			payPrice = "1000";
			payTitle = "无敌大黄蜂来袭";
			payDescription = "无敌大黄蜂来袭";
		} else if ("10".equals(type)) {
			payPrice = "2900";
			payTitle = "劲爆大礼包";
			payDescription = "劲爆大礼包";
		} else if ("11".equals(type)) {
			payPrice = "2000";
			payTitle = "时尚大礼包";
			payDescription = "时尚大礼包";
		} else if ("12".equals(type)) {
			payPrice = "1500";
			payTitle = "尊享大礼包";
			payDescription = "尊享大礼包";
		} else if ("13".equals(type)) {
			payPrice = "2900";
			payTitle = "29元金币";
			payDescription = "29元金币";
		} else if ("14".equals(type)) {
			payPrice = "1500";
			payTitle = "大黄蜂无敌来袭";
			payDescription = "大黄蜂无敌来袭";
		} else if ("15".equals(type)) {
			payPrice = "1500";
			payTitle = "强化卡豪华大礼";
			payDescription = "强化卡豪华大礼";
		} else if ("16".equals(type)) {
			payPrice = "600";
			payTitle = "强化卡大礼包";
			payDescription = "强化卡大礼包";
		} else if ("17".equals(type)) {
			payPrice = "200";
			payTitle = "强化卡礼包";
			payDescription = "强化卡礼包";
		} else if ("18".equals(type)) {
			payPrice = "200";
			payTitle = "导弹不足";
			payDescription = "导弹不足";
		} else if ("19".equals(type)) {
			payPrice = "200";
			payTitle = "氮气不足";
			payDescription = "氮气不足";
		} else if ("20".equals(type)) {
			payPrice = "200";
			payTitle = "防护不足";
			payDescription = "防护不足";
		} else if ("21".equals(type)) {
			payPrice = "2900";
			payTitle = "荣誉至尊好礼";
			payDescription = "荣誉至尊好礼";
		} else if ("22".equals(type)) {
			payPrice = "2900";
			payTitle = "劲爆大礼包";
			payDescription = "劲爆大礼包";
		} else if ("23".equals(type)) {
			payPrice = "2000";
			payTitle = "时尚大礼包";
			payDescription = "时尚大礼包";
		} else if ("24".equals(type)) {
			payPrice = "1500";
			payTitle = "尊享大礼包";
			payDescription = "尊享大礼包";
		} else if ("25".equals(type)) {
			payPrice = "2000";
			payTitle = "尊享礼包";
			payDescription = "尊享礼包";
		} else if ("26".equals(type)) {
			payPrice = "2900";
			payTitle = "梦幻大礼包";
			payDescription = "梦幻大礼包";
		} else if ("27".equals(type)) {
			payPrice = "3000";
			payTitle = "兰博基尼";
			payDescription = "兰博基尼";
		} else if ("28".equals(type)) {
			payPrice = "1500";
			payTitle = "道具补给包";
			payDescription = "道具补给包";
		} else if ("29".equals(type)) {
			payPrice = "500";
			payTitle = "导弹补给";
			payDescription = "导弹补给";
		} else if ("30".equals(type)) {
			payPrice = "500";
			payTitle = "氮气补给";
			payDescription = "氮气补给";
		} else if ("31".equals(type)) {
			payPrice = "500";
			payTitle = "防护补给";
			payDescription = "防护补给";
		} else if ("32".equals(type)) {
			payPrice = "1000";
			payTitle = "一键强满";
			payDescription = "一键强满";
		} else if ("33".equals(type)) {
			payPrice = "2000";
			payTitle = "高级一键强满";
			payDescription = "高级一键强满";
		} else if ("34".equals(type)) {
			payPrice = "3000";
			payTitle = "终极一键强满";
			payDescription = "终极一键强满";
		} else if ("35".equals(type)) {
			payPrice = "600";
			payTitle = "强力吸金";
			payDescription = "强力吸金";
		} else if ("36".equals(type)) {
			payPrice = "3000";
			payTitle = "通缉骑士";
			payDescription = "通缉骑士";
		} else if ("37".equals(type)) {
			payPrice = "200";
			payTitle = "尊贵礼包";
			payDescription = "尊贵礼包";
		} else if ("38".equals(type)) {
			payPrice = "200";
			payTitle = "至尊礼包";
			payDescription = "至尊礼包";
		} else if ("39".equals(type)) {
			payPrice = "2000";
			payTitle = "法拉利F80";
			payDescription = "法拉利F80";
		} else if ("40".equals(type)) {
			payPrice = "1000";
			payTitle = "竞技场挑战次数";
			payDescription = "挑战次数*10";
		} else if ("41".equals(type)) {
			payPrice = "600";
			payTitle = "速激豪礼";
			payDescription = "速激豪礼";
		} else if ("42".equals(type)) {
			payPrice = "1000";
			payTitle = "限量莱肯";
			payDescription = "限量莱肯";
		} else if ("43".equals(type)) {
			payPrice = "1500";
			payTitle = "莱肯来袭";
			payDescription = "莱肯来袭";
		} else if ("44".equals(type)) {
			payPrice = "2000";
			payTitle = "咪咕游戏联合首发礼包";
			payDescription = "咪咕游戏联合首发礼包";
		} else if ("45".equals(type)) {
			payPrice = "2000";
			payTitle = "暑期大放送礼包";
			payDescription = "暑期大放送礼包";
		} else if ("46".equals(type)) {
			payPrice = "2000";
			payTitle = "开学季大礼包";
			payDescription = "开学季大礼包";
		} else if ("47".equals(type)) {
			payPrice = "2000";
			payTitle = "新年特惠大礼包";
			payDescription = "新年特惠大礼包";
		}

		// The SDK receives the type, the price, a fixed "1", the title, payType, the description
		// and a constant code. It reports the outcome through a PaymentCallback built for this
		// activity and addindex.
		Brasaria_Entry.getInstance(this).Brasaria_Pay_Console(type, payPrice, "1",
				payTitle, payType, payDescription, "3DZJCS2",
				new PaymentCallback(BaseActivity.this, addindex));
	}

	public void openUserCenter() {
		Brasaria_Entry.getInstance(this).Brasaria_GoCenter();
	}

	public void loadMusicEnabled(int index) {
		String appId = Brasaria_Entry.getInstance(this).getOpId();
		// The operator id is compared, but the result does not change the outcome
		"10004366".equals(appId);
		// The array index must lie within flags. This overwrites the slot with the SDK's
		// value, true or false.
		ResourceManager.getInstance().flags[index] = Brasaria_Entry
				.getInstance(this).Brasaria_EnableMusic();
		System.out.println("Sound:"
				+ ResourceManager.getInstance().flags[index]);
	}

	public void loadUserCenterEnabled(int index) {
		// The SDK answers with a JSON string, and its "UserCenter" key decides the flag.
		String enable = Brasaria_Entry.getInstance(this)
				.Brasaria_GetEnableInterface();

		System.out.println("enable == " + enable);
		try {
			JSONObject object = new JSONObject(enable);
			String ucEnable = object.getString("UserCenter");

			// Only "Enabled" sets the flag; any other value leaves flags[index] as it was, unlike
			// loadMusicEnabled, which can also write false.
			if ("Enabled".equals(ucEnable)) {
				ResourceManager.getInstance().flags[index] = true;
			}
		} catch (JSONException e) {
			// Reached when the answer is not valid JSON or has no "UserCenter" key; the flag then
			// keeps its earlier value.
			e.printStackTrace();
		}

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed to the SDK, whatever its request code, after the superclass has
		// handled it.
		Brasaria_Entry.getInstance(this).Brasaria_onActivityResult(requestCode,
				resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Brasaria_Entry.getInstance(this).Brasaria_onConfigurationChanged(
				newConfig);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void onDestroy() {
		super.onDestroy();
		Logs.i("info", "onDestroy");
		Brasaria_Entry.getInstance(this).Brasaria_onDestroy();
	}

	protected void onPause() {
		super.onPause();
		Logs.i("info", "onPause");
		Brasaria_Entry.getInstance(this).Brasaria_onPause();
	}

	protected void onRestart() {
		super.onRestart();
		Brasaria_Entry.getInstance(this).Brasaria_onRestart();
	}

	protected void onResume() {
		super.onResume();
		Logs.i("info", "onResume");
		Brasaria_Entry.getInstance(this).Brasaria_onResume();
	}

	protected void onStart() {
		super.onStart();
		Brasaria_Entry.getInstance(this).Brasaria_onStart();

		// started becomes true on the first onStart and stays true for this activity's lifetime,
		// so later starts skip the branch.
		if (!started) {
			started = true;
		}
	}

	protected void onStop() {
		super.onStop();
		Brasaria_Entry.getInstance(this).Brasaria_onStop();
	}

}
