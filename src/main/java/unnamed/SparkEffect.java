package unnamed;

/** The sparks from a car's side sliding at full lock; the car places them. */
public class SparkEffect extends AnimatedNode {

	public SparkEffect(ParticleEffect template, Car car) {
		super(template);
	}
}
