package unnamed;

/** A fixed number of objects made up front and handed out until none is free. */
public abstract class ObjectPool {
	final Indexed[] objects;
	private final Indexed[] free;
	private int freeCount;

	public ObjectPool(int capacity) {
		objects = new Indexed[capacity];
		free = new Indexed[capacity];
		for (short i = 0; i < capacity; i++) {
			objects[i] = newParticle();
			objects[i].setIndex(i);
			free[freeCount++] = objects[i];
		}
	}

	public abstract Indexed newParticle();

	/** A free object, or null when all are in use. */
	public Indexed obtain() {
		return freeCount == 0 ? null : free[--freeCount];
	}

	public void free(Indexed o) {
		free[freeCount++] = o;
	}
}
