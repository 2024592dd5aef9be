package unnamed;

/** Float trigonometry in radians. */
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
}
