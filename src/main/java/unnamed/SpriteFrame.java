package unnamed;

/** A rectangle of a pack image, its texture coordinates and how long it shows. */
public class SpriteFrame {
	public final PackImage image;
	public final short x, y, width, height;
	public final boolean rotated;
	public final float duration;
	public final float u0, v0, u1, v1;

	public SpriteFrame(PackImage image, short x, short y, short w, short h, boolean rotated,
			float duration) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.rotated = rotated;
		this.duration = duration;
		u0 = x * image.invWidth;
		v0 = y * image.invHeight;
		u1 = (x + w) * image.invWidth;
		v1 = (y + h) * image.invHeight;
	}
}
