/*
 * Groups emitters read from a DataInput and drives them on a fixed 1/30 s step. load reads the
 * header and one ParticleSystem per emitter, but duration keeps its default of 2 until reset sets
 * it from the longest emitter. update collects real time and advances the active emitters in whole
 * steps, restarting or finishing the effect once currentTime passes duration. render sets the
 * shared render state and then draws each active emitter. copy clones the emitters and calls
 * reset, which recomputes duration and zeroes currentTime.
 */
package unnamed;

import java.util.Vector;

public class ParticleEffect {
  /**
   * This flag is static and shared by every effect; when it is true, update and render use only
   * the first emitter.
   */
  static public boolean singleEmitterOnly = false;
  
  // Emitters that make up the effect
  public Vector emitters = new Vector();
  
  // The current time and the total length of time that the effect will run
  public float currentTime = 0;
  public float duration = 2;
  
  // Loop or not.
  public boolean looping = true;
  
  public float originX;
	public float originY;
	public float originZ;
  // Position and rotation
  public float posX;
	public float posY;
	public float posZ;
  public float rotationDeg;
  
  // The name of the particle image
  public String imageName = null;

  public float scaleX = 1;
	public float scaleY = 1;
  
  // Extents 
  public float boundsMinX = Float.MIN_VALUE;
  public float boundsMaxX = Float.MAX_VALUE;
  public float boundsMinY = Float.MIN_VALUE;
  public float boundsMaxY = Float.MAX_VALUE;
  
  // Are we visible ?
  public boolean visible = true;
  // Have we finished?
  public boolean finished = false;
 
  // Format version from the loaded file
  public int formatVersion = 1;
  
  public Vec3 up = new Vec3(0, 1, 0);
  public Vec3 right = new Vec3(1, 0, 0);
  /**
   * Holds real time not yet spent between update calls. It is below one step when update returns,
   * except when the effect has just finished.
   */
  public float timer = 0;

  public void reset() {
    // duration becomes the largest startTime + duration + scaleFactor over all emitters, or 0 when
    // there are none. Every emitter is reset here, even when singleEmitterOnly is set.
    float longestEmitter = 0;
    for (int i=0;i<emitters.size();i++) {
      ParticleEmitter emitter = (ParticleEmitter) emitters.elementAt(i);
      emitter.reset();
      
      float particleLife = emitter.system.getEmitter().startTime + emitter.system.getEmitter().duration;
      particleLife += emitter.system.getParticleProperties().scaleFactor;
      
      if (particleLife > longestEmitter) {
        longestEmitter = particleLife;
      }
    }
    
    visible = true;
    finished = false;
    timer = 0;

    duration = longestEmitter;
    currentTime = 0;
  }

  /**
	 * Update the emitter / effect.
	 * 
	 * @param delta The change in update time since last update
	 */
  public void update(float delta) {
    if (finished) {
      return;
    }
    
    // perform updates to the emitters at a fixed time step of 1/30 second
    timer += delta;
    // Nothing advances below one step; e.g. delta 0.02 twice runs one step on the second call and
    // leaves timer at about 0.0067.
    if (timer < 0.033333335F) {
      // if the update isn't needed, dont do the rest of it
      return;
    }
    do {
      timer -= 0.033333335F;
      currentTime += 0.033333335F;
      // A non-looping effect that passes duration hides and stops at once and skips any remaining
      // steps.
      if (currentTime > duration) {
        if (!looping) {
          visible = false;
          finished = true;
          return;
        }
        
        // currentTime restarts at 0 and drops the overshoot. Only emitters whose own emitter does
        // not loop are reset.
        currentTime = 0;
        
        int max = emitters.size();
        if ((max > 1) && (singleEmitterOnly)) {
          max = 1;
        }
        for (int i=0;i<max;i++) {
          ParticleEmitter emitter = (ParticleEmitter) emitters.elementAt(i);
          if (!emitter.system.getEmitter().looping) {
            emitter.reset();
          }
        }
      }
      
      int max = emitters.size();
      if ((max > 1) && (singleEmitterOnly)) {
        max = 1;
      }
      for (int i=0;i<max;i++) {
        ParticleEmitter emitter = (ParticleEmitter) emitters.elementAt(i);
        // The transform is rebuilt from identity every step. Local-space systems get translate,
        // scale, then rotation in radians, and the others stay at identity.
        emitter.transform.setIdentity();
        if (emitter.system.useLocalSpace) {
          emitter.transform.translate(posX, posY, posZ);
		  emitter.transform.scale(scaleX, scaleY, 1);
          emitter.transform.rotate((float) Math.toRadians(rotationDeg));
        }

        // Each emitter receives the effect time and the fixed step, never the raw delta.
        emitter.update(currentTime, 0.033333335F);
      }
    } while (timer >= 0.033333335F);
  }
  /**
	 * Render the effect
	 * 
	 * @param gl
	 *            The render context to use in rendering
	 */
  public void render(Renderer gl) {
    if (!visible) {
      return;
    }
    
    // Turns the toggle state off and sets mode 0 once before drawing, and flushes once after all
    // emitters have drawn.
    ToggleState toggleState = gl.getState().getToggleState();
    toggleState.enabled = false;
    toggleState.apply(gl);
    ModeState modeState = gl.getState().getModeState();
    modeState.setMode((byte) 0);
    modeState.apply(gl);
    
    int max = emitters.size();
    if ((max > 1) && (singleEmitterOnly)) {
      max = 1;
    }
    for (int i=0;i<max;i++) {
      ParticleEmitter emitter = (ParticleEmitter) emitters.elementAt(i);
      emitter.render(this, gl);
    }
    
    gl.flush();
  }

  /**
   * The stream order is image name, format version, origin, bounds (minX, maxX, minY, maxY),
   * looping flag, a short emitter count, and then that many systems.
   */
  public void load(DataInput in) {
    imageName = in.readString();
    formatVersion = in.readInt();

    originX = in.readFloat();
    originY = in.readFloat();
    originZ = in.readFloat();
    
    boundsMinX = in.readFloat();
    boundsMaxX = in.readFloat();

    boundsMinY = in.readFloat();
    boundsMaxY = in.readFloat();
    
    looping = in.readBoolean();
    
    // Emitters are appended to the list, so calling load twice keeps the earlier ones; a negative
    // count loads none.
    int emitterCount = in.readShort();

    for (int j=0;j<emitterCount;j++) {
      ParticleSystem system = new ParticleSystem();
      system.load(in);

      ParticleEmitter emitter = new ParticleEmitter(system);
      emitters.add(emitter);
    }
  }

  public ParticleEffect copy() {
    // Only looping, visible, currentTime and duration are copied. Position, scale, rotation,
    // bounds, image name and version keep their defaults, and reset then overrides visible,
    // currentTime and duration.
    ParticleEffect anim = new ParticleEffect();
    anim.looping = looping;
    anim.visible = visible;
    anim.currentTime = currentTime;
    anim.duration = duration;
    
    for (int i=0;i<emitters.size();i++) {
      Object source = emitters.elementAt(i);
      ParticleEmitter emitter = ((ParticleEmitter) source).copy();            
      anim.emitters.addElement(emitter);
    }
    
    anim.reset();
    
    return anim;
  }
  @Override
  public Object clone() {
    // Returns the result of copy, so Object.clone is never used.
    return copy();
  }
}
