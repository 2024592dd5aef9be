/*
 * Base for per-particle forces. read builds one from a type byte (0 gravity, 1 drag), loads its
 * fields, and returns null for any other byte.
 */
package unnamed;

public abstract class Force {
  public static Force read(DataInput in) {
    Force f = null;
    
    // 0 = gravity, 1 = drag
    int type = in.readByte();
	switch (type) {
	    case 0:
        f = new GravityForce();
        ((GravityForce) f).load(in);

	      break;
		case 1:
        f = new DragForce();
        ((DragForce) f).load(in);

	      break;        
	    default:
	}

	return f;
  }
  
  public abstract void apply(Particle particle, float delta);
}
