package unnamed;

/**
 * A pair from the script data: kind 0 is two floats, kind 1 two variable indices (ints) whose
 * values make the pair.
 */
public class PairValue implements Deserializable {
	public byte kind;
	public float x, y;

	public void read(DataInput in) {
		kind = in.readByte();
		if (kind == 0) {
			x = in.readFloat();
			y = in.readFloat();
		} else {
			x = in.readInt();
			y = in.readInt();
		}
	}

	/** A new pair each time. */
	public FloatPair evaluate(Actor actor) {
		if (kind == 0)
			return new FloatPair(x, y);
		ResourceManager rm = ResourceManager.getInstance();
		return new FloatPair(rm.getScale((int) x), rm.getScale((int) y));
	}
}
