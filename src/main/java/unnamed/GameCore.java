package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import cn.zenvivik.GameAppBase;

/**
 * The game's host on the device: it owns the platform services and is the GL view's renderer,
 * which starts the scene when the surface has its size and runs a game update and a frame on
 * every draw.
 */
public class GameCore implements GLSurfaceView.Renderer {
	public static GameCore instance;

	public final GameAppBase activity;
	private final SensorProvider sensorProvider;
	private final PhoneService phoneService;
	GameScene scene;
	Painter painter;
	long lastFrame;

	public GameCore(GameAppBase activity) {
		instance = this;
		this.activity = activity;
		sensorProvider = new AndroidSensorProvider(activity);
		phoneService = new AndroidTelephony(activity);
	}

	public static GameCore getInstance() {
		return instance;
	}

	public static void setInstance(GameCore core) {
		instance = core;
	}

	public static GameSurfaceView getDisplay() {
		return GameAppBase.gameView;
	}

	public SensorProvider getSensorProvider() {
		return sensorProvider;
	}

	public PhoneService getPhoneService() {
		return phoneService;
	}

	/** Stops the sensor readings. */
	public void release() {
		((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
				.unregisterListener((SensorEventListener) sensorProvider);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		new GLGraphics();
		painter = (Painter) GraphicsDevice.getInstance().createRenderContext();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		painter.setSurface(width, height);
		if (scene == null) {
			scene = new GameScene(this, width, height);
			scene.load();
		} else {
			ScreenScaler.setScreenSize(width, height);
			ScreenScaler.computeScale();
		}
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		Stats.timeStep = lastFrame == 0 ? 0 : (int) (now - lastFrame);
		lastFrame = now;
		if (GameAppBase.gameView.active)
			scene.update(Stats.timeStep);
		scene.render(painter);
	}
}
