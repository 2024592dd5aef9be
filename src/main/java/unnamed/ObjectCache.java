package unnamed;

import java.util.Hashtable;

/**
 * Keeps up to capacity entries by key. A new key gets the next free index; once all are used,
 * the oldest key's entry is handed to the new key.
 */
public abstract class ObjectCache {
	private final Hashtable entries = new Hashtable();
	private final Object[] keys;
	private int used;
	private int oldest;

	public ObjectCache(int capacity) {
		keys = new Object[capacity];
	}

	public CacheEntry get(Object key) {
		CacheEntry entry = (CacheEntry) entries.get(key);
		if (entry != null)
			return entry;
		if (used < keys.length) {
			entry = createEntry(key, used);
			keys[used++] = key;
		} else {
			entry = (CacheEntry) entries.remove(keys[oldest]);
			refreshEntry(key, entry);
			keys[oldest] = key;
			oldest = (oldest + 1) % keys.length;
		}
		entries.put(key, entry);
		return entry;
	}

	public abstract CacheEntry createEntry(Object key, int index);

	public abstract void refreshEntry(Object key, CacheEntry entry);
}
