package unnamed;

/**
 * A record of typed variables by index: Integer, Boolean, Short (a string index), FloatPair or
 * Actor. In the data each is a type byte (0 int, 1 boolean, 2 short, 3 pair, 4 actor, stored as
 * none) and its value.
 */
public class GameObject {
	Object[] values = new Object[0];

	public void read(DataInput in) {
		values = new Object[in.readShort()];
		for (int i = 0; i < values.length; i++) {
			switch (in.readByte()) {
			case 0:
				values[i] = new Integer(in.readInt());
				break;
			case 1:
				values[i] = Boolean.valueOf(in.readBoolean());
				break;
			case 2:
				values[i] = new Short(in.readShort());
				break;
			case 3:
				values[i] = new FloatPair(in.readFloat(), in.readFloat());
				break;
			}
		}
	}

	public void set(int index, Object value) {
		if (index >= values.length)
			values = java.util.Arrays.copyOf(values, index + 1);
		values[index] = value;
	}

	public void set(int index, short value) {
		set(index, new Short(value));
	}

	public void set(int index, boolean value) {
		set(index, Boolean.valueOf(value));
	}

	/** The string index held at index. */
	public int getStringIndex(int index) {
		return ((Short) values[index]).shortValue();
	}

	/** The string whose index is held at index. */
	public String getString(int index) {
		return ResourceManager.getInstance().strings[getStringIndex(index)];
	}

	/** The numeric value at index: an int, a short, or 1 and 0 for a boolean. */
	public int get(int index) {
		Object v = values[index];
		if (v instanceof Boolean)
			return ((Boolean) v).booleanValue() ? 1 : 0;
		return ((Number) v).intValue();
	}
}
