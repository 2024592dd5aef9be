package unnamed;

/** The spray from the wheels scraping a wall, on the drifting side; the car places it. */
public class SkidSpray extends AnimatedNode {
	public boolean leftDrift, rightDrift;

	public SkidSpray(ParticleEffect template, Car car) {
		super(template);
	}
}
