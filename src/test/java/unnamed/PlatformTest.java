/*
 * Runs script commands through Scripts.run against a freshly started ResourceManager and checks
 * their effects on the Android side. The effects cover UI sink state, analytics calls, share
 * intents, dialogs, SDK pay and login calls, shared-preference stores, flags and strings, a
 * loading dialog, and calendar arithmetic. Numeric variables are set with setScale before a
 * command runs and read with getScale afterwards. Effects that go through dialogs or the main
 * thread are checked only after TestGame.idle() runs the looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Scripts.block;
import static unnamed.Scripts.run;
import static unnamed.Scripts.b;
import static unnamed.Scripts.s;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.pay.Brasaria_Entry;

import cn.zenvivik.GameAppBase;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	/**
	 * Evaluates a built condition against the shared resource manager, passing a new event context
	 * and null as the third argument, and returns its verdict.
	 */
	static boolean check(ActionBase condition) {
		return ((ConditionBase) condition).check(ResourceManager.getInstance(), new EventContext(),
				null);
	}

	@Test
	public void scenePanelsReachTheUiSink() {
		ResourceManager rm = Scripts.start();
		AndroidUiSink ui = (AndroidUiSink) UiSink.getInstance();
		run(null, SceneSetupCommand.class, b(0), s(1), s(2), s(3), s(4), s(5));
		run(null, SceneLayoutCommand.class, b(0), s(6), s(7), s(8), s(9), s(10), s(11));
		// Setup and layout each add a rect to the sink. Setup's last entry is -1, while layout's
		// last entry carries its final operand, 11.
		assertEquals("[1, 2, 3, 4, 5, -1]", Arrays.toString((int[]) ui.rects.get(0)));
		assertEquals(11, ((int[]) ui.rects.get(1))[5]);
		run(null, SceneSelectCommand.class, b(0), s(3));
		run(null, ScenePlayCommand.class, b(0), s(4));
		run(null, PaybackCommand.class, b(0), 5);
		// The three commands store 3, 4 and 5 across selected, step and hover, and only their sum,
		// 12, is checked.
		assertEquals(3 + 4 + 5, ui.selected + ui.step + ui.hover);
		rm.setScale(20, 60);
		short[] vars = { 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 };
		run(null, SceneSetCommand.class, b(0), s(7), s(1), s(20), s(21), s(22), s(23), s(24),
				s(25), s(26), s(27), s(28), s(29), s(9));
		// Variable 20 holds 60, which shows up at index 2 of the sink's layout array. The
		// command's last operand, 9, lands at index 12.
		assertEquals(60, ui.layout[2]);
		assertEquals(9, ui.layout[12]);
		rm.strings[1] = "title";
		run(null, SceneDataCommand.class, b(0), "", "", "", "", true, 1, true, false, s(1),
				s(0), s(0), s(0), s(0), s(0), true, true);
		// The data command copies string 1 into the first slot of the full record.
		assertEquals("title", ui.recordFull[0]);
		run(null, SceneResetCommand.class, b(0));
		// Reset clears every piece of sink state this test set.
		assertTrue(ui.rects.isEmpty() && ui.selected == -1);
		assertTrue(ui.step == 0 && ui.hover == 0 && ui.layout == null && ui.recordFull == null);
	}

	@Test
	public void analyticsCommandsReachUMeng() {
		ResourceManager rm = Scripts.start();
		UMGameAgent.calls.clear();
		rm.setScale(1, 6);
		rm.setScale(2, 3);
		rm.setScale(3, 2.5f);
		rm.strings[4] = "key";
		// The first operand picks among start, finish and fail. The second names variable 1, whose
		// value 6 reaches each call.
		run(null, ThreeModeIntAction.class, s(0), s(1));
		run(null, ThreeModeIntAction.class, s(1), s(1));
		run(null, ThreeModeIntAction.class, s(2), s(1));
		// With variables 3 and 2 at 2.5 and 3, mode 0 sends pay with those values, and mode 1
		// takes more variable operands and sends the longer form.
		run(null, TwoModeDataAction.class, s(0), s(3), s(0), s(2));
		run(null, TwoModeDataAction.class, s(1), s(3), s(1), s(2), s(3), s(2));
		run(null, TwoModeNumericAction.class, s(0), s(3), s(2));
		run(null, TwoModeNumericAction.class, s(1), s(1), s(2), s(3), s(2));
		run(null, TwoModeStringAction.class, s(0), s(1), s(2), s(3));
		run(null, TwoModeStringAction.class, s(1), s(1), s(2), s(3));
		run(null, UMengEventStartAction.class, b(0), "race", 4, s(2));
		run(null, UMengEventEndAction.class, b(0), "race", 4, s(2));
		run(null, UMengParamAction.class, b(0), 7, 8, 9);
		assertEquals(Arrays.asList("startLevel 6", "finishLevel 6", "failLevel 6",
				"pay 2.5,50000.0,3", "pay 2.5,6,3,2.5,3", "bonus 2.5,3", "bonus 6,3,2.5,3",
				"buy 6,3,2.5", "use 6,3,2.5", "onEventBegin race,key:3.0",
				"onEventEnd race,key:3.0", "onEvent param,7,8,9"), UMGameAgent.calls);

		UMGameAgent.calls.clear();
		rm.strings[5] = "name";
		// One conditional text action sends three events named by string 5: one plain, one with a
		// value, and one with a map of values.
		run(null, ConditionalTextAction.class, b(0), 5, 5, 1, 5, true, true, true, 4, s(1), 4,
				s(0), 0, s(0), 0, s(0), 0, s(2));
		assertEquals(Arrays.asList("onEvent name", "onEvent name,6.0",
				"onEvent name,{key=6.0, =3.0}"), UMGameAgent.calls);
	}

	@Test
	public void shareShopDialogAndSignInReachAndroid() {
		ResourceManager rm = Scripts.start();
		GameAppBase app = TestGame.app();
		run(null, ShareRequestAction.class, "My race", "content", 1, 2, "http://x", "", 3);
		// The share action starts a chooser whose wrapped intent is an ACTION_SEND carrying the
		// title as its subject.
		Intent chooser = TestGame.startedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("My race", share.getStringExtra(Intent.EXTRA_SUBJECT));

		run(null, ShopRequestCommand.class, b(0), "Notice", "Sale");
		// The notice dialog is available only after the main looper runs.
		TestGame.idle();
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Sale", shadowOf(notice).getMessage());
		rm.setScale(6, 9);
		run(null, ShopPurchaseCommand.class, b(0), "29元金币", s(13), s(6));
		TestGame.idle();
		// The SDK is asked to pay with 13, 2900 and the item name. Variable 6 goes from 9 to 2
		// once the looper has run.
		assertTrue(Brasaria_Entry.getInstance(app).calls.contains("Brasaria_Pay_Console 13 2900 29元金币"));
		assertEquals(2f, rm.getScale(6), 0);

		rm.setScale(7, 5);
		run(null, ShowDialogAction.class, s(1), s(0), "Quit?", "Yes", "No", 0, "Sure?", s(7));
		// Showing the dialog sets variable 7 to 0 at once. Pressing the negative button then sets
		// it to 2.
		assertEquals(0f, rm.getScale(7), 0);
		TestGame.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestGame.idle();
		assertEquals(2f, rm.getScale(7), 0);
		run(null, ShowDialogAction.class, s(1), s(1), 0, "Done", s(7));
		TestGame.idle();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The one-button form labels its positive button Ok, and pressing it stores 1.
		assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestGame.idle();
		assertEquals(1f, rm.getScale(7), 0);
		// Accepting the platform call's confirm dialog stores 1 in variable 8.
		run(null, PlatformCallAction.class, 1, "Continue?", 8, 0);
		TestGame.idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		TestGame.idle();
		assertEquals(1f, rm.getScale(8), 0);

		// Login shows a toast and records an SDK login call with the value 1.
		run(null, XiaomiLoginAction.class, 1);
		TestGame.idle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(Brasaria_Entry.getInstance(app).calls.contains("Brasaria_Login 1"));
	}

	@Test
	public void channelKeysAndStoresKeepWhatIsStored() {
		ResourceManager rm = Scripts.start();
		GameAppBase app = TestGame.app();
		run(null, ChannelSelectCommand.class, b(0), "coins", s(5));
		run(null, ChannelNotifyCommand.class, b(0), "coins", s(3));
		run(null, ChannelJoinCommand.class, b(0), "pos", s(1), s(2));
		run(null, ChannelRequestCommand.class, b(0), "name", "ace");
		SharedPreferences values = app.getSharedPreferences("values", Context.MODE_PRIVATE);
		assertEquals(8, values.getInt("coins", 0));
		assertEquals("2,1", values.getString("pos", null));
		assertEquals("ace", values.getString("name", null));
		// Leave removes every key from the values store written above.
		run(null, ChannelLeaveCommand.class, b(0));
		assertTrue(values.getAll().isEmpty());

		rm.setScale(1, 4);
		rm.setScale(2, 7);
		// With variables 1 and 2 holding 4 and 7, the checks below accept value 7, reject 8, and
		// find both flags set.
		run(null, ToggleEvent.class, b(0), b(1), s(1), s(2));
		assertTrue(check(Scripts.cmd(ValueCheckCondition.class, block(), block(), b(0), s(1),
				s(7))));
		assertFalse(check(Scripts.cmd(ValueCheckCondition.class, block(), block(), b(0), s(1),
				s(8))));
		assertTrue(check(Scripts.cmd(FlagCheckCondition.class, block(), block(), b(0), s(1))));
		assertTrue(check(Scripts.cmd(FlagCondition.class, block(), block(), b(0), b(4))));
		// The one-operand toggle clears what the first toggle set, so both flag checks turn false.
		run(null, ToggleEvent.class, b(0), b(0), s(1));
		assertFalse(check(Scripts.cmd(FlagCheckCondition.class, block(), block(), b(0), s(1))));
		assertFalse(check(Scripts.cmd(FlagCondition.class, block(), block(), b(0), b(4))));
		rm.strings[3] = "hello";
		// String 3 is stored in the flags preferences under t4_7, a key made from the values 4 and
		// 7.
		run(null, CallFunctionEvent.class, b(0), s(1), s(2), s(3));
		assertEquals("hello", app.getSharedPreferences("flags", Context.MODE_PRIVATE)
				.getString("t4_7", null));

		run(null, DualByteAction.class, b(0), b(3));
		run(null, SetStateEvent.class, b(0), s(10));
		// SetState on entry 10 gives true after the dual-byte action and false after the
		// short-index action, with variable 5 at 3.
		assertTrue(rm.flags[10]);
		rm.setScale(5, 3);
		run(null, ShortIndexAction.class, b(0), s(5));
		run(null, SetStateEvent.class, b(0), s(10));
		assertFalse(rm.flags[10]);
		run(null, ChangeStateEvent.class, b(0), s(11));
		// ChangeState writes the platform name into string 11.
		assertEquals("Android", rm.strings[11]);
		SharedPreferences slots = app.getSharedPreferences("slots", Context.MODE_PRIVATE);
		run(null, FlagAction.class, b(0));
		run(null, FlagAction.class, b(0));
		run(null, ResetStateEvent.class, b(0));
		// Two flag actions followed by a reset leave a ticks count of 2 in the slots store. The
		// int value action then removes that key.
		assertEquals(2, slots.getInt("ticks", 0));
		run(null, IntValueAction.class, b(0));
		assertFalse(slots.contains("ticks"));
	}

	@Test
	public void loadingBarAndDebugPrint() {
		Scripts.start();
		run(null, LoadingBarAction.class, b(0), true);
		TestGame.idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		run(null, LoadingBarAction.class, b(0), false);
		TestGame.idle();
		assertFalse(loading.isShowing());
		// The debug print event returns 1 from run.
		assertEquals(1, run(null, DebugPrintEvent.class, b(0), b(1), s(2)));
	}

	@Test
	public void timeCommandsComputeThroughTheCalendar() {
		ResourceManager rm = Scripts.start();
		float[] start = { 2024, 2, 28, 22, 30, 0 };
		float[] end = { 2024, 3, 2, 1, 45, 0 };
		for (int i = 0; i < 6; i++) {
			rm.setScale(10 + i, start[i]);
			rm.setScale(20 + i, end[i]);
		}
		// Input months are 1-based. From day 28 of month 2 at 22:30 to day 2 of month 3 at 01:45
		// in leap year 2024 spans day 29, giving 15 minutes, 3 hours, 2 days, and 1 in the last
		// output.
		run(null, CountTimeOp.class, s(20), s(21), s(22), s(23), s(24), s(25), s(10), s(11),
				s(12), s(13), s(14), s(15), s(30), s(31), s(32), s(33));
		assertEquals("15 3 2 1", (int) rm.getScale(30) + " " + (int) rm.getScale(31) + " "
				+ (int) rm.getScale(32) + " " + (int) rm.getScale(33));
		// With start and end swapped, that last output is 0.
		run(null, CountTimeOp.class, s(10), s(11), s(12), s(13), s(14), s(15), s(20), s(21),
				s(22), s(23), s(24), s(25), s(30), s(31), s(32), s(33));
		assertEquals(0f, rm.getScale(33), 0);

		// TimeToVar fills the current calendar fields, and year and day of month are checked
		// against now.
		run(null, TimeToVar.class, s(40), s(41), s(42), s(43), s(44));
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), rm.getScale(40), 0);
		assertEquals(now.get(Calendar.DATE), rm.getScale(42), 0);

		rm.setScale(1, 12);
		rm.setScale(2, 30);
		rm.setScale(3, 0);
		rm.setScale(4, 250);
		rm.setScale(5, 2);
		// Mode 0 builds 12:30:00.250 from variables 1 to 4 into timer 0.
		run(null, TimeSetCommand.class, s(0), s(1), s(2), s(3), s(4), s(0));
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(rm.getTimer(0));
		assertEquals(12, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(250, c.get(Calendar.MILLISECOND));
		// Mode 1 with weekday variable 5 at 2 lands on Calendar.MONDAY, which is 2.
		run(null, TimeSetCommand.class, s(1), s(5), s(1), s(2), s(3), s(3), s(1));
		c.setTimeInMillis(rm.getTimer(1));
		assertEquals(Calendar.MONDAY, c.get(Calendar.DAY_OF_WEEK));
		run(null, TimeSetCommand.class, s(2), s(5), s(1), s(2), s(3), s(3), s(2));
		c.setTimeInMillis(rm.getTimer(2));
		assertEquals(2, c.get(Calendar.DATE));
		// Day 31 of month 12 at 22:30, plus variable 16 at 1, rolls into year 2025, Calendar month
		// 0 (January, since Calendar months are 0-based), day 1, hour 22.
		start[1] = 12;
		start[2] = 31;
		for (int i = 0; i < 6; i++)
			rm.setScale(10 + i, start[i]);
		rm.setScale(16, 1);
		run(null, TimeSetCommand.class, s(3), s(10), s(11), s(12), s(13), s(14), s(15), s(16),
				s(3));
		c.setTimeInMillis(rm.getTimer(3));
		assertEquals("2025 0 1 22", c.get(Calendar.YEAR) + " " + c.get(Calendar.MONTH) + " "
				+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY));
	}
}
