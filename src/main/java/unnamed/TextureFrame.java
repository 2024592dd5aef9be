package unnamed;

/** A named frame drawn from a bitmap; its type 1 is a whole-image frame. */
public class TextureFrame {
	public final byte type;
	public String name;
	public Image bitmap;

	public TextureFrame(byte type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBitmap(Image bitmap) {
		this.bitmap = bitmap;
	}
}
