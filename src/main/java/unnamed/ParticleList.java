package unnamed;

/**
 * The live particles of one emitter slot, taken from and given back to a pool. It has a cursor:
 * rewind, then next while hasNext; remove may be called on the particle just returned.
 */
public class ParticleList {
	private final ObjectPool pool;
	private final Indexed[] items;
	private int count;
	private int cursor;

	public ParticleList(Image texture, ObjectPool pool) {
		this.pool = pool;
		items = new Indexed[pool.objects.length];
	}

	/** Takes a free particle into the list, or returns null when the pool is empty. */
	public Object acquire() {
		Indexed o = pool.obtain();
		if (o != null)
			items[count++] = o;
		return o;
	}

	public void remove(Object o) {
		for (int i = 0; i < count; i++) {
			if (items[i] == o) {
				System.arraycopy(items, i + 1, items, i, --count - i);
				items[count] = null;
				if (i < cursor)
					cursor--;
				pool.free((Indexed) o);
				return;
			}
		}
	}

	public void rewind() {
		cursor = 0;
	}

	public boolean hasNext() {
		return cursor < count;
	}

	public Object next() {
		return items[cursor++];
	}

	public int size() {
		return count;
	}

	public void clear() {
		while (count > 0)
			pool.free(items[--count]);
		cursor = 0;
	}
}
