package unnamed;

/** A wheel's trail: its last points in x and z. */
public class WheelTrack {
	static final int LENGTH = 32;
	public final float[] points = new float[LENGTH * 2];
	public int count;

	public void addPoint(float x, float z) {
		int i = count++ % LENGTH * 2;
		points[i] = x;
		points[i + 1] = z;
	}
}
