/*
 * Each apply sets accelY to the tangentialAccel track sampled at the particle's age.
 */
package unnamed;

public class ScaleYModifier extends Modifier {

  public ScaleYModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.tangentialAccel;
  }

  @Override
  public void apply(Particle p) {
    p.accelY = ((FloatTrack)track).sample(p.age);
  }
}
