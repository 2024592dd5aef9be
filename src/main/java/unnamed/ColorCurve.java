/*
 * Keyframe curve of colors that starts as one white key at time 0 and blends red, green and blue
 * linearly between keys.
 */
package unnamed;

public class ColorCurve extends KeyframeCurve {
	Color current = new Color();

	public ColorCurve() {
		addKeyframe(new Color(1f, 1f, 1f), 0);
	}

	@Override
	public Object interpolate(Object a, Object b, float vdt, float delta) {
		Color ca = (Color) a;
		Color cb = (Color) b;
		// vdt is the time into the segment and delta its length: red 0 to 1 over delta 0.5 gives
		// 0.2 at vdt 0.1.
		current.setRed(ca.getRed() + (cb.getRed() - ca.getRed()) * vdt / delta);
		current.setGreen(ca.getGreen() + (cb.getGreen() - ca.getGreen()) * vdt / delta);
		current.setBlue(ca.getBlue() + (cb.getBlue() - ca.getBlue()) * vdt / delta);
		return new Color(current);
	}

	@Override
	public Object readValue(DataInput insh, Keyframe key) {
		Color value = new Color();
		value.red = (insh.readFloat());
		value.green = (insh.readFloat());
		value.blue = (insh.readFloat());
		return value;
	}

	@Override
	public void addKeyframe(Object value, float time) {
		// Replaces every existing key, so the curve holds just this one keyframe afterwards.
		keyframes.removeAllElements();
		Keyframe newKey = new Keyframe();
		newKey.time = time;
		newKey.value = value;
		keyframes.addElement(newKey);
	}

}
