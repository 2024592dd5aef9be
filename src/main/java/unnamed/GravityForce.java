/*
 * Adds a gravity pull to a particle's motion, which is held as a unit direction in velocity and a
 * magnitude in speedScale.
 */
package unnamed;

public class GravityForce extends Force {
/**
 * These static scratch vectors are shared by all instances, and every apply call overwrites them.
 */
public static Vec3 scratchVelocity = new Vec3();
public static Vec3 scratchGravity = new Vec3();

	public Vec3 direction = new Vec3(0, 1, 0);
	public float strength = 9.8f;
	public float weight = 1;

  @Override
  public void apply(Particle particle, float delta) {
    float strengthValue = strength * delta;
    // offsetX scales the pull through weight; e.g. strength 9.8, delta 0.1, offsetX 1 and weight 1
    // give 1.96.
    strengthValue *= (1 + (particle.offsetX * weight));

    scratchGravity.set(direction);
    scratchGravity.scale(strengthValue);
    
    scratchVelocity.set(particle.velocity);
    scratchVelocity.scale(particle.speedScale);
    
    scratchVelocity.add(scratchGravity);
    // Splits the summed vector back into a magnitude and a unit direction.
    particle.speedScale = scratchVelocity.length();
    scratchVelocity.normalize();
    particle.velocity.set(scratchVelocity);
  }

  public void load(DataInput in) {
    direction.x = in.readFloat();
    direction.y = in.readFloat();
    direction.z = in.readFloat();

    strength = in.readFloat();
    weight = in.readFloat();
  }
}
