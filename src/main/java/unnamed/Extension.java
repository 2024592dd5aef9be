package unnamed;

/** The race's settings, read from the data file's extension block. */
public class Extension {

	public static void read(DataInput in) {
	}
}
