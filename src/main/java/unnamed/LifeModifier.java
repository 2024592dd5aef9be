/*
 * Binds the lifetime track and samples it at the particle's age; e.g. startSpeedScale 2 and a
 * sample of 0.5 set speedScale to 2.5.
 */
package unnamed;

/**
 * Overwrites speedScale outright with startSpeedScale plus the sampled value.
 */
public class LifeModifier extends Modifier {

  public LifeModifier(ParticleProperties properties) {
    super(properties);
  }
  
  @Override
  public void bind(ParticleProperties properties) {
    
	  track = properties.lifetime;
  }

  @Override
  public void apply(Particle p) {
    float speedScale = p.startSpeedScale;
    speedScale += ((FloatTrack)track).sample(p.age);
    p.speedScale = speedScale;
  }
}
