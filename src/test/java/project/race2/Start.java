package project.race2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.channels.Info.Brasaria_Channels_Application;

import cn.zenvivik.GameAppBase;

import unnamed.GameScene;
import unnamed.GameSurfaceView;
import unnamed.Graphics;
import unnamed.ResourceManager;
import unnamed.Stats;

/**
 * The game's start under Robolectric, its host: run with the README's start command, not with
 * the tests. It starts the app as Android does, makes the calls the GL thread would (surface
 * created, surface size, then a frame every 20 ms) and prints what the game did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName()
				+ ", third-party channel " + Brasaria_Channels_Application.is3rd);
		GameAppBase app = Robolectric.buildActivity(GameAppBase.class).setup().get();
		System.out.println("activity: " + app.getClass().getName());
		GameSurfaceView.renderer.onSurfaceCreated(null, null);
		GameSurfaceView.renderer.onSurfaceChanged(null, 800, 480);
		GameScene scene = GameScene.getInstance();
		System.out.println("world " + scene.world.width + "x" + scene.world.height + ", step "
				+ scene.world.frameTime + " ms");
		for (int frame = 0; frame < 100; frame++) {
			int state = scene.state;
			SystemClock.sleep(20);
			GameSurfaceView.renderer.onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
			if (frame < 3 || frame % 25 == 0 || scene.state != state)
				System.out.println("frame " + frame + ": state " + scene.state + ", steps "
						+ Stats.frames + ", drew " + Graphics.getState().lastFrame);
			if (scene.state == 2 && state == 1) {
				ResourceManager rm = ResourceManager.getInstance();
				System.out.println("data: " + rm.flags.length + " flags, " + rm.strings.length
						+ " strings, " + rm.actions.length + " actions, " + rm.events.length
						+ " events, " + rm.particleEffects.length + " effects");
			}
		}
		System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", latest: "
				+ ShadowToast.getTextOfLatestToast());
	}
}
