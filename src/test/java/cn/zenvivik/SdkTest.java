/*
 * Checks that the game activity's SDK calls reach the payment entry and feed their results back
 * into the resource manager's numeric slots and flags. Both tests build the app with TestGame and
 * run two 20 ms frames, then call the activity directly. Toasts are read only after TestGame.idle.
 */
package cn.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.pay.Brasaria_Entry;
import brasaria.android.pay.Brasaria_Statics;
import cn.cmgame.billing.api.GameInterface;

import unnamed.ResourceManager;
import unnamed.TestGame;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	@Test
	public void buyingAnItemReportsItsResultIntoTheSlot() {
		GameAppBase app = TestGame.app();
		ResourceManager rm = ResourceManager.getInstance();
		TestGame.frame(20);
		TestGame.frame(20);
		rm.setScale(7, 5);
		// The entry records a pay-console call for type 13 with its price and name. Slot 7 reads 2
		// at once, replacing the preset 5, and the toast appears only after idling.
		app.startPay("13", "", "", 7, false, false, false);
		assertTrue(Brasaria_Entry.getInstance(app).calls.contains("Brasaria_Pay_Console 13 2900 29元金币"));
		assertEquals(2f, rm.getScale(7), 0);
		TestGame.idle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		// With result 1 and code 0, the same path writes 1 into slot 8 and shows a different
		// toast.
		GameInterface.setBillingResult(1, "0");
		app.startPay("3", "", "", 8, false, false, false);
		assertEquals(1f, rm.getScale(8), 0);
		TestGame.idle();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sdkFeaturesReachTheGame() {
		GameAppBase app = TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
		boolean[] flags = ResourceManager.getInstance().flags;
		app.openUserCenter();
		assertTrue(Brasaria_Entry.getInstance(app).calls.contains("Brasaria_GoCenter"));

		// With no EnableMusic entry, flag 3 is set, and the value false clears it. For UserCenter,
		// Disabled clears flag 4, while Enabled and a lone quote both set it.
		app.loadMusicEnabled(3);
		assertTrue(flags[3]);
		Brasaria_Statics.config.put("EnableMusic", "false");
		app.loadMusicEnabled(3);
		assertFalse(flags[3]);

		Brasaria_Statics.config.put("UserCenter", "Disabled");
		app.loadUserCenterEnabled(4);
		assertFalse(flags[4]);
		Brasaria_Statics.config.put("UserCenter", "Enabled");
		app.loadUserCenterEnabled(4);
		assertTrue(flags[4]);
		Brasaria_Statics.config.put("UserCenter", "\"");
		app.loadUserCenterEnabled(4);
		assertTrue(flags[4]);

		// Without an Announcement entry, slot 0 gets 2 and a toast shows. Once the entry holds
		// JSON, slot 5 gets 1 and slot 0 keeps its 2.
		app.sendLoadingMessage(0);
		TestGame.idle();
		assertEquals(2f, ResourceManager.getInstance().getScale(0), 0);
		assertEquals("获取公告内容失败", ShadowToast.getTextOfLatestToast());
		Brasaria_Statics.config.put("Announcement", "{\"text\":\"hi\"}");
		app.sendLoadingMessage(5);
		TestGame.idle();
		assertEquals(1f, ResourceManager.getInstance().getScale(5), 0);
		assertEquals(2f, ResourceManager.getInstance().getScale(0), 0);

		Brasaria_Statics.exitGame();
		assertTrue(app.isFinishing());
	}
}
