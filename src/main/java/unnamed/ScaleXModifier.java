/*
 * Each apply sets velocityX to the wind track sampled at the particle's age.
 */
package unnamed;

public class ScaleXModifier extends Modifier {

  public ScaleXModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.wind;
  }

  @Override
  public void apply(Particle p) {
    p.velocityX = ((FloatTrack)track).sample(p.age);
  }
}
