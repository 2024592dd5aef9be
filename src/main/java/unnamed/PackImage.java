package unnamed;

/** An image of the sprite pack and the frames cut from it. */
public class PackImage {
	public final Image image;
	public short width;
	public short height;
	public float invWidth;
	public float invHeight;
	public SpriteFrame[] frames;

	public PackImage(String path) {
		image = Image.load(path);
	}
}
