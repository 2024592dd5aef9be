package unnamed;

/** An RGB colour, each part from 0 to 1. */
public class Color {
	/** The colour used where no colour curve is on. */
	public static final Color DEFAULT = new Color(1, 1, 1);

	public float red, green, blue;

	public Color() {
	}

	public Color(float r, float g, float b) {
		red = r;
		green = g;
		blue = b;
	}

	public Color(Color c) {
		set(c);
	}

	public void set(Color c) {
		red = c.red;
		green = c.green;
		blue = c.blue;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public void setRed(float v) {
		red = v;
	}

	public void setGreen(float v) {
		green = v;
	}

	public void setBlue(float v) {
		blue = v;
	}

	/** A new colour, the part-by-part product of this and c. */
	public Color modulate(Color c) {
		return new Color(red * c.red, green * c.green, blue * c.blue);
	}

	public void copyTo(Color c) {
		c.set(this);
	}

	/** Packed as 0x00BBGGRR, each part 0 to 255. */
	public int toIntBits() {
		return ((int) (blue * 255) & 0xFF) << 16 | ((int) (green * 255) & 0xFF) << 8
				| ((int) (red * 255) & 0xFF);
	}
}
