/*
 * Exercises the payment entry under Robolectric against the billing interface, whose billings list
 * and result the tests set and read. Most tests go through pay, which sends fixed order fields
 * with a given type and price, then compare the recorded billing strings and the callback's
 * results list. setUp resets the shared static state first, because the entry, the model and the
 * billing list outlive a single test. The exit test instead drives the channel's exit dialog and
 * the main looper.
 */
package brasaria.android.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.channels.Info.Brasaria_Channels_Application;
import brasaria.android.channels.Info.Brasaria_Channels_Info;
import brasaria.android.channels.m4c.Brasaria_4C_Jscmcc;
import brasaria.android.pay.Brasaria_Entry;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import cn.cmgame.billing.api.GameInterface;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

	/**
	 * Each callback appends a short tag here, so a test compares the whole sequence as one string,
	 * such as [paid 1, fail 102].
	 */
	final List<String> results = new ArrayList<String>();
	Activity activity;

	/**
	 * Order success records order, and both payment calls record their code, so failures and
	 * successes can be told apart in one list.
	 */
	final Brasaria_PaymentCallBack callback = new Brasaria_PaymentCallBack() {
		public void Brasaria_OrderSuccess(int orderid, String sid, String email) {
			results.add("order");
		}

		public void Brasaria_PaymentFail(int orderid, String sid, String code) {
			results.add("fail " + code);
		}

		public void Brasaria_PaymentSuccess(int orderid, String sid, String code) {
			results.add("paid " + code);
		}
	};

	/**
	 * Clears the static billing list, sets result 2 with unpaid as the default outcome, clears the
	 * user token, and sets opid to 10004366, which the expected billing strings then carry.
	 */
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).create().get();
		GameInterface.billings.clear();
		GameInterface.setBillingResult(2, "unpaid");
		Brasaria_Entry_Model.getInstance().userInfo.userToken = null;
		Brasaria_Statics.config.put("opid", "10004366");
	}

	/**
	 * Passes type and price with otherwise fixed order fields through the entry's pay console; the
	 * outcome arrives at the callback.
	 */
	private void pay(String type, String price) {
		Brasaria_Entry.getInstance(activity).Brasaria_Pay_Console(type, price, "1", "title",
				"1", "title", "3DZJCS2", callback);
	}

	/**
	 * The test application is the channels application with no third-party channel, and the
	 * channel info names the m4c package's charging class and its version constant.
	 */
	@Test
	public void applicationStartsWithoutThirdPartyChannel() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Brasaria_Channels_Application);
		assertFalse(Brasaria_Channels_Application.is3rd);
		Brasaria_Channels_Info info = new Brasaria_Channels_Info();
		assertEquals("brasaria.android.channels.m4c", info.getPackageName());
		assertEquals("Brasaria_4C_Charging", info.getClassName());
		assertEquals(Brasaria_Channels_Info.CHANNELS_VER, info.getChannelsVer());
	}

	/**
	 * Trace: type 5 pads to 005, and the 8-character opid followed by the price padded to 8 digits
	 * gives 1000436600001000; the default result 2 is reported as failure 102.
	 */
	@Test
	public void unpaidBillingIsReportedAsFailure() {
		pay("5", "1000");
		assertEquals("[005 1000436600001000]", GameInterface.billings.toString());
		assertEquals("[fail 102]", results.toString());
	}

	/**
	 * An 8-character token takes the opid's place at the front of the extension
	 * (ABCDEFGH00000123), but a 3-character token does not, so the opid leads again. Result 1 with
	 * code 0 reports paid 1, while result 1 with code 10 reports fail 102.
	 */
	@Test
	public void eightCharacterTokenLeadsTheExtension() {
		Brasaria_Entry_Model.getInstance().userInfo.userToken = "ABCDEFGH";
		GameInterface.setBillingResult(1, "0");
		pay("12", "123");
		Brasaria_Entry_Model.getInstance().userInfo.userToken = "ABC";
		GameInterface.setBillingResult(1, "10");
		pay("47", "12345678");
		assertEquals("[012 ABCDEFGH00000123, 047 1000436612345678]",
				GameInterface.billings.toString());
		assertEquals("[paid 1, fail 102]", results.toString());
	}

	/**
	 * Result 3 is reported as 103, and an unlisted result such as 9 as -4.
	 */
	@Test
	public void otherResultsMapToTheirFailures() {
		GameInterface.setBillingResult(3, "cancel");
		pay("1", "200");
		GameInterface.setBillingResult(9, "?");
		pay("1", "200");
		assertEquals("[fail 103, fail -4]", results.toString());
	}

	/**
	 * The first pay goes through the entry, and its billing and result are cleared, so only the
	 * direct channel calls count. Paying there with 12 or with null bills nothing and reports -4
	 * each time.
	 */
	@Test
	public void shortBillingIndexFailsWithoutBilling() {
		pay("1", "200");
		results.clear();
		GameInterface.billings.clear();
		Brasaria_4C_Jscmcc.getInstance().pay("12", "200");
		Brasaria_4C_Jscmcc.getInstance().pay(null, "200");
		assertTrue(GameInterface.billings.isEmpty());
		assertEquals("[fail -4, fail -4]", results.toString());
	}

	/**
	 * Init registers the listener that receives the exit. The negative button leaves results empty
	 * even after the looper idles; the positive button on a second dialog then delivers exactly
	 * one exit.
	 */
	@Test
	public void confirmedExitEndsTheGame() {
		Brasaria_Entry.getInstance(activity).Brasaria_Init(new Brasaria_CallBackListener() {
			public void Brasaria_ExitGame() {
				results.add("exit");
			}
			public void Brasaria_InitFail(int code) {}
			public void Brasaria_InitSuccess() {}
			public void Brasaria_LoginFail(int code) {}
			public void Brasaria_LoginSuccess(String userId, String token) {}
			public void Brasaria_LogoutFail(int code) {}
			public void Brasaria_LogoutSuccess() {}
			public void Brasaria_SwitchingAccount(boolean switched, String userId, String token) {}
		});
		Brasaria_4C_Jscmcc.getInstance().jsExit();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs whatever the click posted to the main thread before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(results.isEmpty());
		Brasaria_4C_Jscmcc.getInstance().jsExit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[exit]", results.toString());
	}
}
