/*
 * Each apply sets frameHeight to the speed track sampled at the particle's age.
 */
package unnamed;

public class WidthModifier extends Modifier {

  public WidthModifier(ParticleProperties properties) {
    super(properties);
  }
  

  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.speed;
  }
  
  @Override
  public void apply(Particle p) {
    p.frameHeight = ((FloatTrack)track).sample(p.age);
  }
}
