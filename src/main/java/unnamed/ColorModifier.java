/*
 * Each apply modulates startColor by the colorCurve sample at the particle's age and copies the
 * result into color.
 */
package unnamed;

public class ColorModifier extends Modifier {

  public ColorModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.colorCurve;
  }

  @Override
  public void apply(Particle p) {
    p.startColor.modulate(((ColorTrack)track).sample(p.age)).copyTo(p.color);
  }
}
