/*
 * Each apply sets spinRate to the gravity track sampled at the particle's age.
 */
package unnamed;

public class SpeedModifier extends Modifier {

  public SpeedModifier(ParticleProperties properties) {
    super(properties);
  }
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.gravity;
  }
  @Override
  public void apply(Particle p) {
    p.spinRate = ((FloatTrack)track).sample(p.age);
  }
}
