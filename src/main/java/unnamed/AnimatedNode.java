package unnamed;

/**
 * A particle effect placed in the race: its own running copy of an effect, drawn through its
 * transform.
 */
public class AnimatedNode {
	public final ParticleEffect animation;
	public final Transform transform = new Transform();
	int flags;

	public AnimatedNode(ParticleEffect template) {
		animation = template.copy();
	}

	public void setFlag(int flag, boolean on) {
		flags = on ? flags | flag : flags & ~flag;
	}

	/** Steps the effect by ms milliseconds. */
	public void update(int ms) {
		animation.update(ms / 1000f);
	}

	/** Draws the effect, which runs on by the frame's time while it is drawn. */
	public void render(Renderer renderer) {
		animation.update(Stats.timeStep / 1000f);
		renderer.pushMatrix();
		renderer.matrix.multiply(transform);
		animation.render(renderer);
		renderer.popMatrix();
	}

	/** Sets the transform to the car's body, moved by (x, y, z) in the body's frame. */
	void place(Car car, float x, float y, float z) {
		transform.set(car.meshes[0].transform);
		transform.translate(x, y, z);
	}
}
