/*
 * Each apply sets accelX to the radialAccel track sampled at the particle's age.
 */
package unnamed;

public class RotationModifier extends Modifier {

  public RotationModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.radialAccel;
  }

  @Override
  public void apply(Particle p) {
    p.accelX = ((FloatTrack)track).sample(p.age);
  }
}
