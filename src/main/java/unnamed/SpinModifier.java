/*
 * Each apply sets height to startHeight times the fade track sample at the particle's age; e.g. 10
 * times 0.3 gives 3.
 */
package unnamed;

public class SpinModifier extends Modifier {

  public SpinModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.fade;
  }

  @Override
  public void apply(Particle particle) {
    float height = particle.startHeight;
    height *= ((FloatTrack)track).sample(particle.age);
    particle.height = height;
  }
}
