/*
 * Keyframe curve of Transform2 values, starting from a default transform at time 0 and blending
 * position and scale linearly between keys.
 */
package unnamed;

public class TransformCurve extends KeyframeCurve {
	Transform2 current = new Transform2();

	public TransformCurve() {
		addKeyframe(new Transform2(), 0);
	}

	@Override
	public Object interpolate(Object a, Object b, float vdt, float delta) {
		Transform2 ta = (Transform2) a;
		Transform2 tb = (Transform2) b;

		// x and y go through the truncating getters, so keys at x 0.9 and 10.2 blend from 0 to 10.
		current.setX(ta.getX() + (tb.getX() - ta.getX()) * vdt / delta);
		current.setY(ta.getY() + (tb.getY() - ta.getY()) * vdt / delta);
		current.setZ(ta.getZ() + (tb.getZ() - ta.getZ()) * vdt / delta);

		current.setScaleX(ta.getScaleX() + (tb.getScaleX() - ta.getScaleX())
				* vdt / delta);
		current.setScaleY(ta.getScaleY() + (tb.getScaleY() - ta.getScaleY())
				* vdt / delta);
		// current is reused on every call, so a copy is returned to keep each stored sample
		// separate.
		return new Transform2(current);
	}

	@Override
	public Object readValue(DataInput insh, Keyframe key) {
		Transform2 value = new Transform2();
		value.x = insh.readFloat();
		value.y = insh.readFloat();
		value.z = insh.readFloat();
		value.scaleX = insh.readFloat();
		value.scaleY = insh.readFloat();
		return value;
	}

	@Override
	public void addKeyframe(Object value, float time) {
		keyframes.removeAllElements();
		Keyframe newKey = new Keyframe();
		newKey.time = time;
		newKey.value = value;
		keyframes.addElement(newKey);
	}
}
