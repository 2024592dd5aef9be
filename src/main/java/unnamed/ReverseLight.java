package unnamed;

/** A light on side 1 (left) or 2 (right) of the player's car. */
public class ReverseLight extends AnimatedNode {
	final Car car;
	final int side;

	public ReverseLight(ParticleEffect template, Car car, int side) {
		super(template);
		this.car = car;
		this.side = side;
	}

	@Override
	public void render(Renderer renderer) {
		place(car, side == 1 ? -car.halfWidth : car.halfWidth, 15, 0);
		super.render(renderer);
	}
}
