/*
 * Each apply sets velocityY to the orbit track sampled at the particle's age.
 */
package unnamed;

public class TintModifier extends Modifier {

  public TintModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.orbit;
  }

  @Override
  public void apply(Particle p) {
    p.velocityY = ((FloatTrack)track).sample(p.age);
  }
}
