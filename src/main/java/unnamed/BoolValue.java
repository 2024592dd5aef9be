package unnamed;

/**
 * A boolean from the script data: a kind byte, then an int. Kind 0 is true for a non-zero int, 1
 * the flag of that index, 2 the actor's flag.
 */
public class BoolValue implements Deserializable {
	public byte kind;
	public int value;

	public void read(DataInput in) {
		kind = in.readByte();
		value = in.readInt();
	}

	public boolean evaluate(Actor actor) {
		switch (kind) {
		case 1:
			return ResourceManager.getInstance().flags[value];
		case 2:
			return actor.getFlags()[value];
		default:
			return value != 0;
		}
	}
}
