// Stand-in for the payment and sign-in SDK (outside code, not served): the SDK's shared state.
// Holds the config values, the game's listener and the pending payment's callback, and reports a
// channel's payment result to that callback.
package brasaria.android.pay;

import java.util.HashMap;
import java.util.Map;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;

public class Brasaria_Statics {

	/** The SDK's config values by key ("opid", "EnableMusic", "UserCenter"). */
	public static final Map<String, String> config = new HashMap<String, String>();

	static Brasaria_CallBackListener listener;
	static Brasaria_PaymentCallBack paymentCallBack;
	static int orderId;
	static String orderType;

	public static String get_cfg_value(String key) {
		String value = config.get(key);
		return value == null ? "" : value;
	}

	public static void PaymentFail(int code) {
		paymentCallBack.Brasaria_PaymentFail(orderId, orderType, String.valueOf(code));
	}

	public static void PaymentSuccess(boolean paid, int code, int count) {
		paymentCallBack.Brasaria_PaymentSuccess(orderId, orderType, String.valueOf(code));
	}

	public static void exitGame() {
		listener.Brasaria_ExitGame();
	}
}
