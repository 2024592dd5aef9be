package unnamed;

/**
 * Reads the game's data files. Numbers are big-endian; a string is an unsigned short byte count
 * then its UTF-8 bytes; every array, list and table starts with a short count.
 */
public class DataInput {
	private final byte[] data;
	private int pos;

	public DataInput(byte[] data) {
		this.data = data;
	}

	public byte readByte() {
		return data[pos++];
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public short readShort() {
		return (short) ((readByte() << 8) | (readByte() & 0xFF));
	}

	public int readInt() {
		return (readShort() << 16) | (readShort() & 0xFFFF);
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public String readString() {
		int length = readShort() & 0xFFFF;
		String s = new String(data, pos, length, java.nio.charset.StandardCharsets.UTF_8);
		pos += length;
		return s;
	}

	/** Skips to the next multiple of four bytes. */
	public void align() {
		pos = (pos + 3) & ~3;
	}

	public String[] readStrings() {
		String[] a = new String[readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = readString();
		return a;
	}

	public float[] readFloats() {
		float[] a = new float[readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = readFloat();
		return a;
	}

	public boolean[] readBooleans() {
		boolean[] a = new boolean[readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = readBoolean();
		return a;
	}

	public int[] readInts() {
		int[] a = new int[readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = readInt();
		return a;
	}

	public short[] readShortArray() {
		short[] a = new short[readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = readShort();
		return a;
	}

	public short[][] readShortGrid() {
		short[][] a = new short[readShort()][];
		for (int i = 0; i < a.length; i++)
			a[i] = readShortArray();
		return a;
	}

	/** A table of int slots; a slot count of -1 leaves that slot null. */
	public PropertyTable readTable() {
		return readTable(0);
	}

	public PropertyTable readBoolTable() {
		return readTable(1);
	}

	/** Slots of Shorts: string indices, float indices and action ids. */
	public PropertyTable readPropertyTable() {
		return readTable(2);
	}

	/** Slots of pairs, two floats each. */
	public PropertyTable readTimerTable() {
		return readTable(3);
	}

	/** Slots of actors, which the game fills while it runs: only their count is stored. */
	public PropertyTable readListTable() {
		return readTable(4);
	}

	private PropertyTable readTable(int type) {
		PropertyTable table = new PropertyTable(readShort());
		for (int i = 0; i < table.slots.length; i++) {
			int count = readShort();
			if (count < 0)
				continue;
			PropertySlot slot = table.slots[i] = new PropertySlot();
			for (int j = 0; j < count; j++) {
				switch (type) {
				case 0:
					slot.add(new Integer(readInt()));
					break;
				case 1:
					slot.add(Boolean.valueOf(readBoolean()));
					break;
				case 2:
					slot.add(new Short(readShort()));
					break;
				case 3:
					slot.add(new FloatPair(readFloat(), readFloat()));
					break;
				default:
					slot.add(null);
				}
			}
		}
		return table;
	}
}
