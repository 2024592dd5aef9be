package unnamed;

/** A headlight flash at the front left or right of a car. */
public class FlashEffect extends AnimatedNode {
	final Car car;
	final boolean left;

	public FlashEffect(ParticleEffect template, Car car, boolean left) {
		super(template);
		this.car = car;
		this.left = left;
	}

	@Override
	public void render(Renderer renderer) {
		place(car, left ? -(car.halfWidth - 10) : car.halfWidth - 10, 15, -car.halfLength);
		super.render(renderer);
	}
}
