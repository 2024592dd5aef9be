package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import cn.zenvivik.GameAppBase;

/**
 * Starts the game once per test JVM as Android and its GL thread would: the activity, then the
 * surface and its size. The game runs once per process, so each test class has its own JVM.
 */
public class TestGame {
	public static ActivityController<GameAppBase> controller;

	public static GameAppBase app() {
		if (controller == null) {
			controller = Robolectric.buildActivity(GameAppBase.class).setup();
			GameSurfaceView.renderer.onSurfaceCreated(null, null);
			GameSurfaceView.renderer.onSurfaceChanged(null, 800, 480);
		} else {
			// Robolectric's clock starts again with each test: so does the frame timing.
			((GameCore) GameSurfaceView.renderer).lastFrame = 0;
			GameScene.getInstance().accumulator = 0;
		}
		return controller.get();
	}

	/** One GL frame after ms milliseconds. */
	public static void frame(int ms) {
		SystemClock.sleep(ms);
		GameSurfaceView.renderer.onDrawFrame(null);
	}

	/**
	 * The next activity the game started. The game's activity keeps the instrumentation of the
	 * test that made it, which is where its starts are recorded.
	 */
	public static Intent startedActivity() {
		Instrumentation instrumentation = ReflectionHelpers.getField(app(), "mInstrumentation");
		return ReflectionHelpers.callInstanceMethod(shadowOf(instrumentation),
				"getNextStartedActivity");
	}

	/** Runs the UI thread's pending work; its animations move the clock on. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
