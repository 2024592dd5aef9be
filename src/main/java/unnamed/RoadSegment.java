package unnamed;

/**
 * A straight piece of the track, in world units, with the horizontal normals that point back
 * onto the road from its right side (left normal) and its left side (right normal).
 */
public class RoadSegment {
	public final Vec3 start, end;
	public final int index;
	/** Its length, and the track distance at its start. */
	public final float length, offset;
	public float leftNormalX, leftNormalZ, rightNormalX, rightNormalZ;

	public RoadSegment(Vec3 start, Vec3 end, int index, float offset) {
		this.start = start;
		this.end = end;
		this.index = index;
		this.offset = offset;
		float dx = end.x - start.x, dz = end.z - start.z;
		float l = (float) Math.sqrt(dx * dx + dz * dz);
		length = l;
		leftNormalX = -dz / l;
		leftNormalZ = dx / l;
		rightNormalX = -leftNormalX;
		rightNormalZ = -leftNormalZ;
	}
}
