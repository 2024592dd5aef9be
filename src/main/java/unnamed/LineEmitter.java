/*
 * Rebuilds the path as two keyframes running from origin to end, which default to (-50,0,0) and
 * (50,0,0).
 */
package unnamed;

public class LineEmitter extends Emitter {
  public Vec3 end = new Vec3();
  
  public LineEmitter() {    
    origin.set(-50, 0, 0);
    end.set(50, 0, 0);
  }
  
  @Override
  public void prepare(EmitterSettings eSet) {
    path.keyframes.removeAllElements();
      
    Keyframe kf = new Keyframe();
    kf.time = 0;
    // The keyframes hold the origin and end objects themselves, so later changes to those vectors
    // show up in the keyframes.
    kf.value = origin;
    path.keyframes.add(kf);
      
    kf = new Keyframe();
    // The second key lands at duration * speed; e.g. duration 2 and speed 1.5 place it at 3.
    kf.time = eSet.duration * speed;
    kf.value = end;
    path.keyframes.add(kf);
      
    path.updateRange();
  }

  @Override
  public void load(DataInput in) {
    super.load(in);
    
    end.x = in.readFloat();
    end.y = in.readFloat();
    end.z = in.readFloat();
  }
}
