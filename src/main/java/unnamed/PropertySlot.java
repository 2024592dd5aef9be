package unnamed;

/** A growable list of values addressed by index, with one value of its own. */
public class PropertySlot {
	public Object value;
	public int size;
	private Object[] items = new Object[4];

	public Object get(int index) {
		return items[index];
	}

	public void set(int index, Object v) {
		if (index >= items.length)
			items = java.util.Arrays.copyOf(items, index * 2 + 1);
		items[index] = v;
		if (index >= size)
			size = index + 1;
	}

	public void set(int index, int v) {
		set(index, new Integer(v));
	}

	public void set(int index, boolean v) {
		set(index, Boolean.valueOf(v));
	}

	public void add(Object v) {
		set(size, v);
	}

	/** Puts v at index, moving the values from there on up by one. */
	public void insert(int index, Object v) {
		add(null);
		System.arraycopy(items, index, items, index + 1, size - 1 - index);
		items[index] = v;
	}

	/** Takes out the value at index, moving the later ones down by one. */
	public void remove(int index) {
		System.arraycopy(items, index + 1, items, index, size - 1 - index);
		items[--size] = null;
	}

	public void removeLast() {
		items[--size] = null;
	}

	public void clear() {
		while (size > 0)
			items[--size] = null;
	}
}
