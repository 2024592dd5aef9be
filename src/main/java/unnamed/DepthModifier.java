/*
 * Each apply overwrites scrollSpeedX with the spawnShape track, read as a FloatTrack and sampled
 * at the particle's age.
 */
package unnamed;

public class DepthModifier extends Modifier {

  public DepthModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties particleProperties) {
	  track = particleProperties.spawnShape;
  }

  @Override
  public void apply(Particle particle) {
    particle.scrollSpeedX = ((FloatTrack)track).sample(particle.age);
  }
}
