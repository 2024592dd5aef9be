// Stand-in for the payment and sign-in SDK (outside code, not served). It records the lifecycle
// calls forwarded to it, reads its features and announcement from Brasaria_Statics.config, signs
// in a guest, and hands a payment to the China Mobile channel, whose result reaches the caller's
// callback through Brasaria_Statics.
package brasaria.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.ranklist.Brasaria_RankList_ActivityCallBack;
import brasaria.android.channels.m4c.Brasaria_4C_Jscmcc;

public class Brasaria_Entry {

	private static Brasaria_Entry entry;

	/** Every call forwarded so far, by method name. */
	public final List<String> calls = new ArrayList<String>();

	public static Brasaria_Entry getInstance(Activity activity) {
		Brasaria_Entry_Model.mActivity = activity;
		if (entry == null) {
			entry = new Brasaria_Entry();
			Brasaria_4C_Jscmcc.getInstance().init(activity);
		}
		return entry;
	}

	/** Registers the game's listener and reports the SDK ready. */
	public void Brasaria_Init(Brasaria_CallBackListener listener) {
		Brasaria_Statics.listener = listener;
		listener.Brasaria_InitSuccess();
	}

	/** Signs in a guest: a new user id and an 8-character token, reported to the listener. */
	public void Brasaria_Login(int type, Brasaria_CallBackListener listener) {
		calls.add("Brasaria_Login " + type);
		String token = java.util.UUID.randomUUID().toString().substring(0, 8);
		Brasaria_Entry_Model.getInstance().userInfo.userToken = token;
		listener.Brasaria_LoginSuccess("guest" + token, token);
	}

	/** Starts a payment: the channel bills the type's 3-digit index for the price. */
	public void Brasaria_Pay_Console(String type, String price, String count, String title,
			String payType, String description, String gameCode, Brasaria_PaymentCallBack callBack) {
		calls.add("Brasaria_Pay_Console " + type + " " + price + " " + title);
		Brasaria_Statics.paymentCallBack = callBack;
		Brasaria_Statics.orderId++;
		Brasaria_Statics.orderType = type;
		String index = "00" + type;
		Brasaria_4C_Jscmcc.getInstance().pay(index.substring(index.length() - 3), price);
	}

	/** Fetches the announcement: the JSON of config "Announcement", a failure when there is none. */
	public void Brasaria_GetActivity(Brasaria_RankList_ActivityCallBack callBack) {
		try {
			callBack.Brasaria_ActivitySuccess(new JSONObject(Brasaria_Statics.get_cfg_value("Announcement")));
		} catch (JSONException e) {
			callBack.Brasaria_ActivityFail(-1);
		}
	}

	public void Brasaria_GoCenter() {
		calls.add("Brasaria_GoCenter");
	}

	public String getOpId() {
		return Brasaria_Statics.get_cfg_value("opid");
	}

	public boolean Brasaria_EnableMusic() {
		return !"false".equals(Brasaria_Statics.get_cfg_value("EnableMusic"));
	}

	public String Brasaria_GetEnableInterface() {
		return "{\"UserCenter\":\"" + Brasaria_Statics.get_cfg_value("UserCenter") + "\"}";
	}

	public void Brasaria_onActivityResult(int requestCode, int resultCode, Intent data) {
		calls.add("Brasaria_onActivityResult");
	}

	public void Brasaria_onConfigurationChanged(Configuration newConfig) {
		calls.add("Brasaria_onConfigurationChanged");
	}

	public void Brasaria_onDestroy() {
		calls.add("Brasaria_onDestroy");
	}

	public void Brasaria_onPause() {
		calls.add("Brasaria_onPause");
	}

	public void Brasaria_onRestart() {
		calls.add("Brasaria_onRestart");
	}

	public void Brasaria_onResume() {
		calls.add("Brasaria_onResume");
	}

	public void Brasaria_onStart() {
		calls.add("Brasaria_onStart");
	}

	public void Brasaria_onStop() {
		calls.add("Brasaria_onStop");
	}
}
