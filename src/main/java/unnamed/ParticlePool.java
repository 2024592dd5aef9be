package unnamed;

/**
 * A pool of particles.
 */
public class ParticlePool extends ObjectPool {
  /** Default particle pool size, in number of particles. */
  public static int defaultPoolSize = 50;

  /**
   * Creates a new particle pool with the specified capacity
   * @param capacity the number of objects this pool can hold
   */
  public ParticlePool(int capacity) {
      super(capacity);
  }

  /**
   * Each call returns a new Particle for the pool to hold.
   */
  @Override
  public Indexed newParticle() {
      return new Particle();
  }
}
