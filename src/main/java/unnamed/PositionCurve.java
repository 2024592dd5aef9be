package unnamed;

/**
 * Curve of Vector3 positions, starting at the default Vector3 at time 0.
 */
public class PositionCurve extends KeyframeCurve {

	public PositionCurve() {
		addKeyframe(new Vector3(), 0);
	}

	@Override
	public Object interpolate(Object a, Object b, float vdt, float delta) {
		Vector3 va = (Vector3) a;
		Vector3 vb = (Vector3) b;

		Vector3 v = new Vector3();
		v.setX(va.getX() + (vb.getX() - va.getX()) * vdt / delta);
		v.setY(va.getY() + (vb.getY() - va.getY()) * vdt / delta);
		v.setZ(va.getZ() + (vb.getZ() - va.getZ()) * vdt / delta);
		return v;
	}

	@Override
	public Object readValue(DataInput insh, Keyframe key) {
		// Java evaluates arguments left to right, so the floats are read as x, y, z.
		return new Vector3(insh.readFloat(), insh.readFloat(), insh.readFloat());
	}

}
