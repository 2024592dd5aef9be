/*
 * Runs the game as its main activity. Its first creation stores itself in the static instance,
 * builds one OpenGL ES 2 GameSurfaceView kept in a static field, starts UMGameAgent analytics and
 * runs AppSetup; every creation then shows that shared view and makes a loading view and a toast.
 * The lifecycle callbacks pause and resume the view's audio and active state, hold a full wake
 * lock only while the activity is resumed, and report to UMGameAgent. Back and menu presses reach
 * the game view as one press each, and the handle methods turn game requests into a toast, a
 * dialog or analytics events.
 */
package cn.zenvivik;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.zenvivik.ui.Brasaria_Loading;
import cn.zenvivik.ui.MyDialog;
import cn.zenvivik.ui.SystemToast;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.GdxEglConfigChooser;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.umeng.analytics.game.UMGameAgent;

import unnamed.AppSetup;
import unnamed.AudioLoader;
import unnamed.GameScene;
import unnamed.GameSurfaceView;

public class GameAppBase extends BaseActivity {

	public static GameSurfaceView gameView;
	public static GameAppBase instance;
	/**
	 * Set once the first onCreate has finished its one-time setup; no code here clears it.
	 */
	public static boolean initialized = false;

	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;

	public Brasaria_Loading loadingView = null;
	public ResolutionStrategy resolutionStrategy;
	/**
	 * Default configuration, read by createEglConfigChooser for the colour, depth and stencil bits
	 * and the sample count of the EGL config.
	 */
	public AndroidApplicationConfiguration glConfig = new AndroidApplicationConfiguration();
	public SystemToast toast = null;

	private GameSurfaceView createGLView(ResolutionStrategy resolutionStrategy) {
		GLSurfaceView.EGLConfigChooser chooser = createEglConfigChooser();
		GameSurfaceView gameView = new GameSurfaceView(this, resolutionStrategy);
		// GLSurfaceView needs the client version and config chooser before setRenderer, which
		// starts the render thread; calling them after setRenderer throws.
		gameView.setEGLContextClientVersion(2);
		gameView.setEGLConfigChooser(chooser);
		// The renderer is a static of GameSurfaceView, so it is shared, not made for each view.
		gameView.setRenderer(GameSurfaceView.renderer);
		return gameView;
	}

	private GLSurfaceView.EGLConfigChooser createEglConfigChooser() {
		return new GdxEglConfigChooser(glConfig.r, glConfig.g, glConfig.b,
				glConfig.a, glConfig.depth, glConfig.stencil, glConfig.numSamples);
	}

	// 处理返回键与MENU
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Keys other than back and menu take the normal route.
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK
				&& event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
			return super.dispatchKeyEvent(event);
		} else {
			// For back and menu, key-up events and repeated key-down events are swallowed, so
			// holding the key counts once. For example, down (repeat 0), down (repeat 1), up gives
			// the game a single down/up pair, taken from the first event.
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				return true;
			} else {
				if (event.getRepeatCount() != 0) {
					return true;
				} else {
					// The game view receives both down and up at once; the event then also goes to
					// the superclass.
					gameView
							.onKeyDown(event.getKeyCode(),
									event);
					gameView.onKeyUp(
							event.getKeyCode(), event);
					return super.dispatchKeyEvent(event);
				}
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		// The window flags and the no-title feature must be set before setContentView below, or
		// requestWindowFeature throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 禁止锁屏
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is only created here; onResume acquires it and onPause releases it.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");


		// A later creation while the process lives finds instance already set, skips this setup
		// and reuses the static gameView; instance keeps pointing at the first activity.
		if (instance == null) {
			instance = this;
			gameView = createGLView(new FillResolutionStrategy());
			// 启动友盟统计
			UMGameAgent.init(this);
			AppSetup.init(instance);
			// 横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			initialized = true;
		} else {
			System.out.println("ins is not null");
		}
		gameView.setFocusable(true);
		gameView.setFocusableInTouchMode(true);
		setContentView(gameView);

		loadingView = new Brasaria_Loading(this, "读取中", false);
		toast = new SystemToast(this);

		super.onCreate(savedInstanceState);
	}

	public void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy");
		// Frees the game core if the view and core exist, then ends the process.
		if (gameView != null && gameView.gameCore != null)
			gameView.gameCore.release();
		System.exit(0);
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		am.restartPackage(getPackageName());
	}

	public void onPause() {
		super.onPause();
		System.out.println("onPause");
		// pauseHandled keeps the audio from being paused more than once a pause; resume clears it.
		if (!gameView.pauseHandled) {
			AudioLoader.getInstance().pause();
			gameView.pauseHandled = true;
			// The view stops running until onResume sets active again.
			gameView.active = false;
		}
		UMGameAgent.onPause(this);
		// Balances the acquire in onResume, so the lock is held only while the activity is
		// resumed.
		wakeLock.release();
	}

	public void onResume() {
		super.onResume();
		System.out.println("onResume");
		gameView.active = true;
		gameView.pauseHandled = false;
		wakeLock.acquire();

		if(GameScene.getInstance() != null){
			// Asks an existing scene to reset on resume; before a scene exists there is nothing to
			// flag.
			GameScene.getInstance().resetPending = true;
		}

		UMGameAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("onStop");
	}

	/** The player has signed in. */
	public void handleLogin() {
		toast.showToast("登录成功", false);
	}

	/** Shows the game's alert of the given code. */
	public void handleAlert(int code) {
		// The dialog title is the app name resource, and the message appends the code; for
		// example, code 3 gives "提示 3".
		new MyDialog(this, getString(project.race2.R$string.app_name), "提示 " + code).showDialog();
	}

	/** Sends the analytics recorded so far. */
	public void handleFlush() {
		UMGameAgent.onKillProcess(this);
	}

	public void handleAction(int id) {
		// UMGameAgent takes event ids as strings, so the numeric id is sent as its decimal text;
		// for example, 12 becomes "12".
		UMGameAgent.onEvent(this, String.valueOf(id));
	}

	public void handleLevel(int levelId) {
		UMGameAgent.startLevel(String.valueOf(levelId));
	}
}
