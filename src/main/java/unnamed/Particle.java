package unnamed;

/**
 *  Stores persistent state for every particle, such as position, velocity,
 *  heading, and so on.
 */
public class Particle implements Indexed
{
	public float angularSpeedBias;
	public float baseAngle;
	
	public float scrollSpeedX;
	public float scrollSpeedY;
	
	public float scrollOffsetX;
	public float scrollOffsetY;
	
	public float heading;
	
	public float startAlpha;
	public float startWidthScale;
	public float startRotation;
	public float startSpeedScale;
	public float startWidth;
	public float startHeight;
	public Color color;
	public Color startColor;
	public float alpha;
	
	public float rotation;
	public float widthScale;
	public float spin;
	public float offsetX;
	public float spinRate;
	public float accelX;
	public float accelY;
	
    /** Position of this particle in the buffer. */
    public short index = 0;
    
    /*
     *  Common particle parameters
     */
    
    /** Amount of time that has elapsed since this particle was emitted. */
    public float age = 0;
    /** Multiplier applied to the velocity when moving the particle. */
    public float speedScale = 1;
    /** Velocity as a 3D vector. */
    public Vec3 velocity = new Vec3();
    /** Position as a 3D vector. */
    public Vec3 position = new Vec3();
    public float life = 1;
    /** X velocity, unscaled. */
    public float velocityX = 0;
    /** Y velocity, unscaled. */
    public float velocityY = 0;
    /** Particle width. */
    public float width = 1;
    /** Particle height. */
    public float height = 1;
    /** Divisor applied to the frame's texture width. */
    public float frameWidth = 1;
    /** Divisor applied to the frame's texture height. */
    public float frameHeight = 1;
    /** Current animation step, incremented every update. */
    public short frameIndex = 0;

    /**
     * This does nothing, so a recycled particle keeps its old values until spawning and
     * initParticle overwrite them. Velocity in particular survives unless all its components are
     * zero.
     */
    public void reset()
    {
    }

    public void update(float delta)
    {
      // Position moves by velocity × speedScale × delta. Example: velocity (1,0,0), speedScale 2,
      // delta 0.5 moves x by 1. velocityX and velocityY do not take part in this step.
      position.add(velocity.getX() * speedScale * delta, velocity.getY() * speedScale * delta,
    		  velocity.getZ() * speedScale * delta);
      rotation += spinRate * delta;
      
      velocityX += accelX * delta;
      velocityY += accelY * delta;
      life -= delta;
      age += delta;
      // Advances one frame per update whatever delta is. render wraps or clamps indices past the
      // last frame.
      frameIndex++;
    }

  @Override
  public void setIndex(short index) {
    this.index = index;
  }

  @Override
  public short getIndex() {
    return index;
  }
}
