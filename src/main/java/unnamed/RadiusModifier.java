/*
 * Each apply sets widthScale to startWidthScale times the alphaCurve sample at the particle's age;
 * e.g. 2 times 0.5 gives 1.
 */
package unnamed;

public class RadiusModifier extends Modifier {

  public RadiusModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.alphaCurve;
  }

  @Override
  public void apply(Particle particle) {
    float widthScale = particle.startWidthScale;
    widthScale *= ((FloatTrack)track).sample(particle.age);
    particle.widthScale = widthScale;
  }
}
