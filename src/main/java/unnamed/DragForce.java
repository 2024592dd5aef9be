/*
 * Slows a particle by cutting speedScale each step, scaled by drag, elapsed time and widthScale
 * weighted by sizeInfluence.
 */
package unnamed;

public class DragForce extends Force {
  float damping;
  
  public float drag = 1.2f;
  public float sizeInfluence = 1.0f;
  
  @Override
  public void apply(Particle particle, float elapsed) {
    if (particle.speedScale == 0) {
      return;
    }
    
    damping = particle.widthScale * sizeInfluence;
    damping = drag * elapsed * (damping + 1.0f);
    
    // Damping of more than 1 stops the particle outright; e.g. drag 1.2, elapsed 0.5 and
    // widthScale 1 give 1.2.
    if (damping > 1.0f) {
      damping = 1.0f;
      particle.speedScale = 0;
    }
    
    particle.speedScale -= particle.speedScale * damping;
  }
  
    public void load(DataInput in) {
      drag = in.readFloat();
      sizeInfluence = in.readFloat();
    }
}
