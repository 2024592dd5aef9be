/*
 * Each apply sets scrollSpeedY to the radius track sampled at the particle's age.
 */
package unnamed;

public class HueModifier extends Modifier {

  public HueModifier(ParticleProperties properties) {
    super(properties);
  }
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.radius;
  }
  @Override
  public void apply(Particle p) {
    p.scrollSpeedY = ((FloatTrack)track).sample(p.age);
  }
}
