/*
 * Base for emission shapes. read picks a subclass from a type byte and then loads it, and load
 * reads scale followed by the origin's x, y and z.
 */
package unnamed;

public abstract class Shape {
  public Vec3 origin = new Vec3(); 

  public float scale = 1;
  
  /**
   * Each shape gets its own RandomSource, which starts at a random table index.
   */
  protected RandomSource random = new RandomSource();
  
  // Shape types: 0 = point, 1 = line, 2 = extruded, 3 = circle, 4 = path
  public static Shape read(DataInput in) {
	  Shape e = null;
	byte type = in.readByte();
	switch (type) {
	case 0:
		e = new PointEmitter();
		break;
	case 1:
		e = new LineEmitter();
		break;
	case 2:
		e = new ExtrudedShape();
		break;
	case 3:
		e = new CircleEmitter();
		break;
	case 4:
		e = new PathEmitter();
		break;
	}

	e.load(in);

	return e;
  }
  abstract public void prepare(EmitterSettings eSet);
  abstract public void place(Particle particle, TextureHolder point);
  /**
   * The load overrides in these files call this first, so these fields come before any subclass
   * fields in the stream.
   */
  public void load(DataInput in) {
    scale = in.readFloat();

    origin.x = in.readFloat();
    origin.y = in.readFloat();
    origin.z = in.readFloat();
  }

}
