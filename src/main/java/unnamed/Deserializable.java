package unnamed;

/** Something read from the game's data. */
public interface Deserializable {
	void read(DataInput in);
}
