package unnamed;

/** Separating-axis tests of turned rectangles. */
public class Collision {

	/**
	 * Whether the boxes touch. The largest gap between them along any of their four axes goes
	 * into a.overlap.
	 */
	public static boolean intersects(CollisionBox a, CollisionBox b) {
		float dx = b.cx - a.cx, dz = b.cz - a.cz;
		float gap = Math.max(gap(a, b, dx, dz, a.cos, a.sin), gap(a, b, dx, dz, -a.sin, a.cos));
		gap = Math.max(gap, Math.max(gap(a, b, dx, dz, b.cos, b.sin), gap(a, b, dx, dz, -b.sin,
				b.cos)));
		a.overlap = gap;
		return gap <= 0;
	}

	/** The gap along the axis (ax, az): the centres' distance less both half extents on it. */
	static float gap(CollisionBox a, CollisionBox b, float dx, float dz, float ax, float az) {
		return Math.abs(dx * ax + dz * az) - extent(a, ax, az) - extent(b, ax, az);
	}

	static float extent(CollisionBox box, float ax, float az) {
		return box.halfWidth * Math.abs(box.cos * ax + box.sin * az)
				+ box.halfLength * Math.abs(-box.sin * ax + box.cos * az);
	}
}
