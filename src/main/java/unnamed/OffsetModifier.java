/*
 * Each apply sets rotation to startRotation plus the rotationCurve sample at the particle's age;
 * e.g. 10 plus 5 gives 15.
 */
package unnamed;

public class OffsetModifier extends Modifier {

  public OffsetModifier(ParticleProperties properties) {
    super(properties);
  }

  @Override
  public void bind(ParticleProperties properties) {
	  track = properties.rotationCurve;
  }

  @Override
  public void apply(Particle p) {
    float rotation = p.startRotation;
    rotation += ((FloatTrack)track).sample(p.age);
    p.rotation = rotation;
  }
}
