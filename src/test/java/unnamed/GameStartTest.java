package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import cn.zenvivik.GameAppBase;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void gameStartsLoadsItsDataAndRunsItsLoop() {
		GameAppBase app = TestGame.app();
		assertTrue((app.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				app.getRequestedOrientation());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertSame(GameAppBase.gameView, shadowOf(app).getContentView());
		assertTrue(UMGameAgent.calls.contains("init"));
		assertNotNull(app.loadingView);
		assertNotNull(app.toast);

		GameScene scene = GameScene.getInstance();
		assertEquals(480, scene.world.width);
		assertEquals(20, scene.world.frameTime);
		assertEquals(0, scene.state);
		TestGame.frame(20);
		assertEquals(1, scene.state);
		// 800x480 on 480x320 pads left and right by 40 at scale 1.5: the 200x50 image's corner
		// (140, 185) in the design lands at (250, 277.5).
		assertTrue(Graphics.getState().lastFrame.contains("draw " + scene.loadingImage.id
				+ " 1 at 250.0,277.5"));
		TestGame.frame(20);
		assertEquals(2, scene.state);
		assertEquals(825, ResourceManager.getInstance().flags.length);
		// The shipped data has no object group: the scene runs with no actors.
		assertEquals(0, GameEnvironment.current.actors.length);

		TestGame.idle();
		TestGame.frame(20);
		scene.accumulator = 0;
		int frames = Stats.frames;
		TestGame.frame(70);
		assertEquals(frames + 3, Stats.frames);
		assertEquals(10, scene.accumulator);
		TestGame.frame(600);
		assertEquals(frames + 3 + 5, Stats.frames);
		// Its assets release, though it names no image or animation.
		ResourceManager.getInstance().disposeAll();
	}
}
