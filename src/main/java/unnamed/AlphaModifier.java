/*
 * Writes the velocity track's value at the particle's age into offsetX on each apply call.
 */
package unnamed;

public class AlphaModifier extends Modifier {

  public AlphaModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties si) {
	  track = si.velocity;
  }

  @Override
  public void apply(Particle particle) {
    particle.offsetX = ((FloatTrack)track).sample(particle.age);
  }
}
