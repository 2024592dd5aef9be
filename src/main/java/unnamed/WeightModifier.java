package unnamed;

/**
 * Width is startWidth times the opacity track sampled at age.
 */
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
    float weight = particle.startWidth;
    weight *= ((FloatTrack)track).sample(particle.age);
    particle.width = weight;
  }
}
