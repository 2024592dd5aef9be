/*
 * Each apply sets alpha to startAlpha times the scale track sample at the particle's age; e.g. 0.8
 * times 0.5 gives 0.4.
 */
package unnamed;

public class SizeModifier extends Modifier {

  public SizeModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.scale;
  }

  @Override
  public void apply(Particle particle) {
    float alpha = particle.startAlpha;
    alpha *= ((FloatTrack)track).sample(particle.age);
    particle.alpha = alpha;
  }
}
