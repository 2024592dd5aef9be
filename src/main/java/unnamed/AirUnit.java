package unnamed;

/** One point of a physics outline. */
public class AirUnit {
	public float x;
	public float y;

	public void read(DataInput in) {
		x = in.readFloat();
		y = in.readFloat();
	}
}
