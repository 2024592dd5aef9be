package unnamed;

/** An object that knows its slot in a pool. */
public interface Indexed {
	void setIndex(short index);

	short getIndex();
}
