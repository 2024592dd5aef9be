package unnamed;

public abstract class Emitter extends Shape {
/**
 * Shared by all emitters; buildTransform returns this same matrix, so read x and y before the next
 * call.
 */
static public Vec2 transform = new Vec2();
static public RotationMatrix rotationMatrix = new RotationMatrix();
	// The path given to the emitter
  public PositionCurve path = new PositionCurve();
  
  // The mode of operation: 0 = random sample, 1 = along the path, 2 = back and forth along the path, 3 = random point
  public byte mode = 0;
  
  public float speed = 1;
  
  public float phase = 0;
  
  // Run along the path in reverse
  public boolean reverse = false;
  
  // A point that the particle flow towards
  public Vec3 target = new Vec3();
  
  // The direction indicator used by the particle system: 0 = none, 1 = towards target, 2 = away from target
  public byte direction = 0;
  

  
  public static Vec2 buildTransform(float x, float y, float rotation) {
    rotationMatrix.setAngle(rotation);
    transform.set(x, y);
    rotationMatrix.apply(transform, transform);
    
    return transform;
  }
  /**
   * Velocity is zeroed first, so direction 0 leaves it zero; 1 and 2 give a unit vector to or from
   * target from the already placed position.
   */
  public void applyDirection(Particle particle) {
    particle.velocity.set(0,0,0);
    switch(direction) {
      case 1:
        particle.velocity.set(target.x - particle.position.x, target.y - particle.position.y, target.z - particle.position.z);
        particle.velocity.normalize();
        break;
      case 2:
        particle.velocity.set(particle.position.x - target.x, particle.position.y - target.y, particle.position.z - target.z);
        particle.velocity.normalize();
        break;
    }
  }
  
  public void place(Particle particle, TextureHolder holder) {
    switch (mode) {
      case 0:
      case 3:
        // path.samples must be non-empty here.
        particle.position.set((Vec3)path.samples[random.nextInt(path.samples.length)]);
        break;
      case 1: {
        // Example: endTime 2, phase 0.25, offsetY 0.5 gives (0.5 + 2 + 0.5) % 2 = 1 forward and 0
        // in reverse. Adding endTime keeps the reverse time non-negative.
        holder.offsetY %= (path.endTime);
        float phaseOffset = phase * (path.endTime);
        float tm = reverse ? phaseOffset+path.endTime-holder.offsetY : phaseOffset+path.endTime+holder.offsetY;

        tm %= (path.endTime);
        particle.position.set((Vec3)(path.sample(tm)));
        break;
      }
      case 2: {
        // move back and forth along the path
        holder.offsetY %= (path.endTime*2);
        float phaseOffset = phase * (path.endTime);
        float tm = reverse ? phaseOffset+(path.endTime*3)+holder.offsetY : phaseOffset+(path.endTime*2)+holder.offsetY;
        tm %= (path.endTime*2);
        
        if (tm > path.endTime) {
          tm = (path.endTime*2) - tm;
          particle.position.set((Vec3) path.sample(tm));
        } else {
         particle.position.set((Vec3) path.sample(tm));
        }
        break;
      }
    }

    applyDirection(particle);
  }

  /**
   * Reads after Shape.load in this order; target is not read.
   */
  public void load(DataInput in) {
    super.load(in);

    speed = in.readFloat();
    mode = in.readByte();
    phase = in.readFloat();

    reverse = in.readBoolean();
    direction = in.readByte();
  }

}
