/*
 * Mutable float box used as the keyframe value type of FloatCurve.
 */
package unnamed;

public class FloatValue {
	public float value;

	public FloatValue() {
	}

	public FloatValue(float v) {
		value = v;
	}
}
