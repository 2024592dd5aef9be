package unnamed;

/** The glow behind a car while its power-up lasts; lower while it drifts. */
public class NitroEffect extends AnimatedNode {
	final Car car;
	public boolean drifting;

	public NitroEffect(ParticleEffect template, Car car) {
		super(template);
		this.car = car;
	}

	@Override
	public void render(Renderer renderer) {
		place(car, 0, drifting ? 5 : 15, car.halfLength + 20);
		super.render(renderer);
	}
}
