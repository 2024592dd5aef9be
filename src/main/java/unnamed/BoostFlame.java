package unnamed;

/** The flame at an exhaust during a boost; the car places it. */
public class BoostFlame extends AnimatedNode {

	public BoostFlame(ParticleEffect template, Car car) {
		super(template);
	}
}
