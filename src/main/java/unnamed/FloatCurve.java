/*
 * Keyframe curve of FloatValue numbers, starting with one key of 0 at time 0.
 */
package unnamed;

public class FloatCurve extends KeyframeCurve {

	FloatValue current;

	public FloatCurve() {
		addKeyframe(new FloatValue(0.0f), 0);
	}

	@Override
	public Object interpolate(Object a, Object b, float vdt, float delta) {
		// Linear blend: from 0 to 10 over delta 0.5, vdt 0.1 gives 2.
		current = new FloatValue(((FloatValue) a).value
				+ (((FloatValue) b).value - ((FloatValue) a).value) / delta
				* vdt);
		return current;
	}

	@Override
	public Object readValue(DataInput insh, Keyframe key) {
		return new FloatValue(insh.readFloat());
	}

}
