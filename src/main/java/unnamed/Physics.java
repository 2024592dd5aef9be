package unnamed;

/** A physics material: density, friction and restitution, word-aligned in the data. */
public class Physics {
	public float density;
	public float friction;
	public float restitution;

	public void read(DataInput in) {
		density = in.readFloat();
		friction = in.readFloat();
		restitution = in.readFloat();
	}
}
