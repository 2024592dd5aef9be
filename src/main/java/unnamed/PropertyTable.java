package unnamed;

/** A table of slots, each a list of values of the table's one type. */
public class PropertyTable {
	public PropertySlot[] slots;

	public PropertyTable(int size) {
		slots = new PropertySlot[size];
	}

	public PropertySlot get(int index) {
		return slots[index];
	}

	public int size() {
		return slots.length;
	}
}
