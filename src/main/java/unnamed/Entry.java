package unnamed;

/** A named image, loaded the first time it is prepared. */
public class Entry {
	public String name;
	public Image image;

	public void read(DataInput in) {
		name = in.readString();
	}

	public void prepare() {
		image = ResourceManager.loadCachedImage("/" + name);
	}
}
