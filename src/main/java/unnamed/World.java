package unnamed;

/** The world file's header: the design size and the game step in milliseconds. */
public class World {
	public int width;
	public int height;
	public int frameTime;

	public void load(DataInput in) {
		width = in.readInt();
		height = in.readInt();
		frameTime = in.readInt();
	}
}
