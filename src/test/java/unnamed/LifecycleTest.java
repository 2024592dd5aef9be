/*
 * Walks the activity through pause, stop, restart, start and resume. While paused, the game view
 * stops stepping and releases the wake lock. The SDK and the analytics agent see each transition.
 * Key events are queued for the game and cleared after a frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import brasaria.android.pay.Brasaria_Entry;

import cn.zenvivik.GameAppBase;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void lifecycleReachesSdkAndAnalyticsAndKeysReachTheGame() {
		GameAppBase app = TestGame.app();
		// Two 20 ms frames take the scene through its loading states before the lifecycle checks
		// begin.
		TestGame.frame(20);
		TestGame.frame(20);
		Brasaria_Entry sdk = Brasaria_Entry.getInstance(app);
		TestGame.controller.pause();
		assertTrue(GameAppBase.gameView.pauseHandled);
		assertFalse(GameAppBase.gameView.active);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		int frames = Stats.frames;
		TestGame.frame(100);
		// While paused, 100 ms of frames advance no game step.
		assertEquals(frames, Stats.frames);
		TestGame.controller.stop().restart().start().resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		TestGame.frame(300);
		// Exactly one step is counted across the resume and the 300 ms of frames that follow.
		assertEquals(frames + 1, Stats.frames);
		// A second pause stops the steps again; its resume again runs one step first.
		TestGame.controller.pause();
		assertTrue(GameAppBase.gameView.pauseHandled && !GameAppBase.gameView.active);
		TestGame.frame(100);
		assertEquals(frames + 1, Stats.frames);
		TestGame.controller.resume();
		assertFalse(GameAppBase.gameView.pauseHandled);
		TestGame.frame(300);
		assertEquals(frames + 2, Stats.frames);
		assertTrue(sdk.calls.containsAll(Arrays.asList("Brasaria_onPause",
				"Brasaria_onStop", "Brasaria_onRestart", "Brasaria_onStart", "Brasaria_onResume")));
		assertTrue(UMGameAgent.calls.containsAll(Arrays.asList("onPause", "onResume")));

		Input.events.clear();
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Downs are recorded as the key code and ups as minus the code minus one, so back gives 4
		// and -5. The repeated back down adds nothing. A menu down alone yields both 82 and -83.
		assertEquals("[4, -5, 82, -83]", Input.events.toString());
		TestGame.frame(20);
		// One frame consumes the queued events and leaves no key held.
		assertTrue(Input.events.isEmpty());
		assertTrue(Input.held.isEmpty());
	}
}
