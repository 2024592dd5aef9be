// Stand-in for China Mobile's billing SDK (outside code, not served). Billing always answers
// unpaid (result 2); only a test's own call to setBillingResult may set another answer.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** Every billing asked for, as "billingIndex cpParam". */
	public static final List<String> billings = new ArrayList<String>();

	private static int resultCode = 2;
	private static Object resultObj = "unpaid";

	public static void initializeApp(Activity activity) {
	}

	/** For tests only: the answer that later billings give. */
	public static void setBillingResult(int code, Object obj) {
		resultCode = code;
		resultObj = obj;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		billings.add(billingIndex + " " + cpParam);
		callback.onResult(resultCode, billingIndex, resultObj);
	}

	/** Asks the player to confirm leaving the game. */
	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
