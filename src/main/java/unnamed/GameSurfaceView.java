package unnamed;

import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

import cn.zenvivik.GameAppBase;

/**
 * The game's GL view. It makes the game's core, which is the renderer, sizes itself by the
 * resolution strategy and hands each key event to the game once.
 */
public class GameSurfaceView extends GLSurfaceView {
	public static GLSurfaceView.Renderer renderer;

	public GameCore gameCore;
	/** Set while the game is paused (its audio paused once); cleared on resume. */
	public boolean pauseHandled;
	/** Whether the game runs its updates. */
	public boolean active;
	private final ResolutionStrategy resolutionStrategy;
	/** The last events handed on: the activity passes back and menu here before dispatching. */
	private KeyEvent lastDown, lastUp;

	public GameSurfaceView(GameAppBase activity, ResolutionStrategy resolutionStrategy) {
		super(activity);
		this.resolutionStrategy = resolutionStrategy;
		gameCore = new GameCore(activity);
		renderer = gameCore;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ResolutionStrategy.MeasuredDimension size = resolutionStrategy.calcMeasures(
				widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(size.width, size.height);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event != lastDown)
			Input.keyDown(keyCode);
		lastDown = event;
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (event != lastUp)
			Input.keyUp(keyCode);
		lastUp = event;
		return true;
	}

	/** Asks for a new frame. */
	public void repaint() {
		requestRender();
	}
}
