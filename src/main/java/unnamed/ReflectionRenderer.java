package unnamed;

import com.badlogic.gdx.graphics.g3d.Environment;

/** Draws a model in the reflection pass of a showroom floor. */
public class ReflectionRenderer {
	private static final ReflectionRenderer instance = new ReflectionRenderer();

	public static ReflectionRenderer getInstance() {
		return instance;
	}

	public void render(DrawPass pass, ModelObject model, Environment lights) {
		model.draw(pass);
	}
}
