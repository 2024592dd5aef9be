package unnamed;

public class PointEmitter extends Shape {
  @Override
  public void prepare(EmitterSettings eSet) {
    // do nothing here, everything is computed as is placed
  }

  /**
   * Always spawns at origin with zero velocity; holder is ignored.
   */
  @Override
  public void place(Particle particle, TextureHolder holder) {
	  particle.velocity.set(0, 0, 0);
    particle.position.set(origin);
  }
  
  @Override
  public void load(DataInput in) {
    super.load(in);
  }
}
