/*
 * Each apply sets width to startWidth times the opacity track sample at the particle's age; e.g. 4
 * times 0.25 gives 1.
 */
package unnamed;

public class WeightModifier extends Modifier {

  public WeightModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.opacity;
  }

  @Override
  public void apply(Particle particle) {
    float width = particle.startWidth;
    width *= ((FloatTrack)track).sample(particle.age);
    particle.width = width;
  }
}
