/*
 * Each apply sets velocity to (cos, sin, 0) of heading plus the angleCurve sample at the
 * particle's age.
 */
package unnamed;

public class OrbitModifier extends Modifier {

  public OrbitModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.angleCurve;
  }

  @Override
  public void apply(Particle p) {
    float angle = p.heading;
    angle += ((FloatTrack)track).sample(p.age);

    float u = TrigTable.cos(angle);
    float v = TrigTable.sin(angle);

    p.velocity.set(u, v, 0);
  }
  
}
