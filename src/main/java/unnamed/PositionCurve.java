/*
 * Linear interpolation of Vec3 keys read as three floats from the stream.
 */
package unnamed;

/**
 * Curve of Vec3 positions, starting at the default Vec3 at time 0.
 */
public class PositionCurve extends KeyframeCurve {

	public PositionCurve() {
		addKeyframe(new Vec3(), 0);
	}

	@Override
	public Object interpolate(Object a, Object b, float vdt, float delta) {
		Vec3 va = (Vec3) a;
		Vec3 vb = (Vec3) b;

		// A fresh vector per call keeps each stored sample independent of the others.
		Vec3 v = new Vec3();
		v.setX(va.getX() + (vb.getX() - va.getX()) * vdt / delta);
		v.setY(va.getY() + (vb.getY() - va.getY()) * vdt / delta);
		v.setZ(va.getZ() + (vb.getZ() - va.getZ()) * vdt / delta);
		return v;
	}

	@Override
	public Object readValue(DataInput insh, Keyframe key) {
		return new Vec3(insh.readFloat(), insh.readFloat(), insh.readFloat());
	}

}
