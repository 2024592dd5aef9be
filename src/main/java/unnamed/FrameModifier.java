/*
 * Each apply sets spin to the spinCurve value sampled at the particle's age.
 */
package unnamed;

public class FrameModifier extends Modifier {

  public FrameModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.spinCurve;
  }

  @Override
  public void apply(Particle p) {
    p.spin = ((FloatTrack)track).sample(p.age);
  }
}
