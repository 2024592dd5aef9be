package unnamed;

/** A rectangle in x and z, lengthwise along a car at angle π + yaw, and the last test's gap. */
public class CollisionBox {
	float cx, cz, halfWidth, halfLength, cos = 1, sin;
	/** The separating gap of the last Collision test: 0 or less when the boxes touch. */
	public float overlap;

	public void set(float cx, float cz, float halfWidth, float halfLength, float angle) {
		this.cx = cx;
		this.cz = cz;
		this.halfWidth = halfWidth;
		this.halfLength = halfLength;
		cos = TrigTable.cos(angle);
		sin = -TrigTable.sin(angle);
	}
}
