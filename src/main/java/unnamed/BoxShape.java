package unnamed;

/** A box's half width and half length. */
public class BoxShape {
	public float halfWidth, halfLength;

	public void setSize(float halfWidth, float halfLength) {
		this.halfWidth = halfWidth;
		this.halfLength = halfLength;
	}
}
