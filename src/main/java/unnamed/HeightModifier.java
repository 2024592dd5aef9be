/*
 * Each apply stores the textureFrame track, sampled at the particle's age, into frameWidth.
 */
package unnamed;

public class HeightModifier extends Modifier {

  public HeightModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.textureFrame;
  }

  @Override
  public void apply(Particle p) {
    p.frameWidth = ((FloatTrack)track).sample(p.age);
  }
}
