/*
 * Drives the activity's UI helpers and the countdown service under Robolectric. Every show or hide
 * is checked only after TestGame.idle, so that anything reaching the screen through the main
 * looper has run.
 */
package cn.zenvivik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenvivik.GameAppBase;
import project.race2.R$id;

import unnamed.LoadingBarBridge;
import unnamed.TestGame;

@RunWith(RobolectricTestRunner.class)
public class UiTest {

	@Test
	public void loadingViewToastsAndDialogsShowThroughTheirHandlers() {
		GameAppBase app = TestGame.app();
		// Message kind 1 shows the loading dialog with its text, and kind 0 hides it again.
		LoadingBarBridge.getIns().nativeSendLoadingBarMsg((byte) 1, 0, "请稍候", true);
		TestGame.idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("请稍候", ((TextView) loading.findViewById(R$id.eden_loadingmsg)).getText());
		LoadingBarBridge.getIns().nativeSendLoadingBarMsg((byte) 0, 2, "", false);
		TestGame.idle();
		assertFalse(loading.isShowing());

		app.toast.showToast("长", true);
		app.toast.showToast("短", false);
		app.toast.showNetworkToast();
		TestGame.idle();
		// The first toast, shown with true, is long and the second, shown with false, is short;
		// the network toast comes last.
		assertEquals(Toast.LENGTH_LONG, shadowOf(app.getApplication()).getShownToasts().get(0).getDuration());
		assertEquals(Toast.LENGTH_SHORT, shadowOf(app.getApplication()).getShownToasts().get(1).getDuration());
		assertEquals("联网成功哦!", ShadowToast.getTextOfLatestToast());
		app.handleLogin();
		TestGame.idle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

		// The progress dialog and the custom dialog follow the same pattern: show, idle, showing;
		// hide, idle, gone.
		CustomProgressDialog progress = new CustomProgressDialog(app, "加载");
		progress.showProgress();
		TestGame.idle();
		assertTrue(progress.isShowing());
		progress.hideProgress();
		TestGame.idle();
		assertFalse(progress.isShowing());

		// The alert's message carries the number passed in, here 9.
		app.handleAlert(9);
		TestGame.idle();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		assertEquals("提示 9", shadowOf(alert).getMessage());
		MyDialog dialog = new MyDialog(app, "t", "m");
		dialog.showDialog();
		TestGame.idle();
		assertTrue(dialog.isShowing());
		dialog.hideDialog();
		TestGame.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void informServicePostsItsNotificationWhenTheCountEnds() {
		// Starts the service with a count of 2. Cancelling its timer lets the test run the task by
		// hand: the first run posts nothing, and the second posts one notification and leaves
		// recLen at 0.
		InformService service = Robolectric.buildService(InformService.class,
				new Intent().putExtra("recLen", 2)).create().startCommand(0, 1).get();
		NotificationManager manager = (NotificationManager) service
				.getSystemService(Context.NOTIFICATION_SERVICE);
		service.timer.cancel();
		service.task.run();
		assertEquals(0, shadowOf(manager).size());
		service.task.run();
		assertEquals(1, shadowOf(manager).size());
		assertEquals(0, service.recLen);
	}
}
