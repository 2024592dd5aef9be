package unnamed;

/** A light at the rear left or right of the player's car. */
public class BrakeLight extends AnimatedNode {
	final Car car;
	final boolean left;

	public BrakeLight(ParticleEffect template, Car car, boolean left) {
		super(template);
		this.car = car;
		this.left = left;
	}

	@Override
	public void render(Renderer renderer) {
		place(car, left ? -(car.halfWidth - 10) : car.halfWidth - 10, 15, car.halfLength);
		super.render(renderer);
	}
}
