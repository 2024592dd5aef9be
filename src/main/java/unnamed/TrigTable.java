package unnamed;

/** Float trigonometry in radians, and the small helpers that go with it. */
public class TrigTable {

	public static float sin(float rad) {
		return (float) Math.sin(rad);
	}

	public static float cos(float rad) {
		return (float) Math.cos(rad);
	}

	public static float acos(float v) {
		return (float) Math.acos(v);
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float abs(float v) {
		return Math.abs(v);
	}

	/** A whole number from lo to hi, both included. */
	public static int random(int lo, int hi) {
		return lo + (int) (Math.random() * (hi - lo + 1));
	}
}
