package unnamed;

/**
 * The race track: a closed run of straight segments through the given points, in world units.
 * Distances along it wrap at its length. Its cursors record the last search for whoever loads
 * and saves them.
 */
public class Track {
	final RoadSegment[] segments;
	final float length;
	/** The last segment pointAt used. */
	public int segmentHint;
	/** The last point segmentAt was asked about, and its segment. */
	public float lastX, lastZ;
	public int sectionIndex;
	private final Vec3 point = new Vec3();

	public Track(Vec3[] points) {
		segments = new RoadSegment[points.length];
		float offset = 0;
		for (int i = 0; i < points.length; i++) {
			segments[i] = new RoadSegment(points[i], points[(i + 1) % points.length], i, offset);
			offset += segments[i].length;
		}
		length = offset;
	}

	public float getLength() {
		return length;
	}

	/** The segment whose line runs nearest the point. */
	public RoadSegment segmentAt(float x, float z) {
		float best = Float.MAX_VALUE;
		for (int i = 0; i < segments.length; i++) {
			RoadSegment s = segments[i];
			float d = Math.abs(nearestOn(s, x, z) - 0.5f) <= 0.5f ? Math.abs(Geometry
					.signedDistance(x, z, s.start.x, s.start.z, s.end.x, s.end.z))
					: Math.min(dist(x, z, s.start), dist(x, z, s.end));
			if (d < best) {
				best = d;
				sectionIndex = i;
			}
		}
		lastX = x;
		lastZ = z;
		return segments[sectionIndex];
	}

	/** The track distance of the point, in [0, length). */
	public float distanceAt(float x, float z) {
		RoadSegment s = segmentAt(x, z);
		float t = Math.max(0, Math.min(1, nearestOn(s, x, z)));
		return (s.offset + t * s.length) % length;
	}

	/** The centre line's point, with its height, at the distance; the vector is reused. */
	public Vec3 pointAt(float distance) {
		float d = (distance % length + length) % length;
		int i = 0;
		while (i < segments.length - 1 && d > segments[i].offset + segments[i].length)
			i++;
		RoadSegment s = segments[i];
		segmentHint = i;
		float t = (d - s.offset) / s.length;
		return point.set(s.start.x + (s.end.x - s.start.x) * t, s.start.y + (s.end.y - s.start.y)
				* t, s.start.z + (s.end.z - s.start.z) * t);
	}

	/** The road's up for a unit heading: square to the heading and to the horizontal side. */
	public Vec3 upFor(Vec3 dir) {
		Vec3 side = new Vec3(-dir.z, 0, dir.x).normalize();
		return new Vec3(side.y * dir.z - side.z * dir.y, side.z * dir.x - side.x * dir.z,
				side.x * dir.y - side.y * dir.x).normalize();
	}

	/** Where along the segment the point falls: 0 at its start, 1 at its end. */
	static float nearestOn(RoadSegment s, float x, float z) {
		float dx = s.end.x - s.start.x, dz = s.end.z - s.start.z;
		return ((x - s.start.x) * dx + (z - s.start.z) * dz) / (dx * dx + dz * dz);
	}

	static float dist(float x, float z, Vec3 p) {
		return (float) Math.hypot(x - p.x, z - p.z);
	}
}
