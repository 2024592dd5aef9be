package unnamed;

/** Plane geometry in x and z. */
public class Geometry {

	/** The distance from p to the line a to b, positive toward (-dz, dx), the right side. */
	public static float signedDistance(float px, float pz, float ax, float az, float bx, float bz) {
		float dx = bx - ax, dz = bz - az;
		return ((px - ax) * -dz + (pz - az) * dx) / (float) Math.sqrt(dx * dx + dz * dz);
	}
}
