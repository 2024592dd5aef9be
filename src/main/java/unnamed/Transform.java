package unnamed;

/**
 * An affine transform: three axis columns and a translation. Every operation multiplies on the
 * right, so it acts in the local frame of what is already there.
 */
public class Transform {
	public float xx, xy, xz, yx, yy, yz, zx, zy, zz;
	public float tx, ty, tz;

	public Transform() {
		setIdentity();
	}

	public Transform(Transform t) {
		set(t);
	}

	public void setIdentity() {
		setFromAxes(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
	}

	public void identity() {
		setIdentity();
	}

	public void set(Transform t) {
		setFromAxes(t.tx, t.ty, t.tz, t.xx, t.xy, t.xz, t.yx, t.yy, t.yz, t.zx, t.zy, t.zz);
	}

	public void copyFrom(Transform t) {
		set(t);
	}

	/** The axes become the columns and origin the translation. */
	public void setFromAxes(Vec3 origin, Vec3 x, Vec3 y, Vec3 z) {
		setFromAxes(origin.x, origin.y, origin.z, x.x, x.y, x.z, y.x, y.y, y.z, z.x, z.y, z.z);
	}

	private void setFromAxes(float tx, float ty, float tz, float xx, float xy, float xz, float yx,
			float yy, float yz, float zx, float zy, float zz) {
		this.tx = tx;
		this.ty = ty;
		this.tz = tz;
		this.xx = xx;
		this.xy = xy;
		this.xz = xz;
		this.yx = yx;
		this.yy = yy;
		this.yz = yz;
		this.zx = zx;
		this.zy = zy;
		this.zz = zz;
	}

	/** this = this * t. */
	public void multiply(Transform t) {
		float x = xx * t.tx + yx * t.ty + zx * t.tz + tx;
		float y = xy * t.tx + yy * t.ty + zy * t.tz + ty;
		float z = xz * t.tx + yz * t.ty + zz * t.tz + tz;
		setFromAxes(x, y, z, xx * t.xx + yx * t.xy + zx * t.xz, xy * t.xx + yy * t.xy + zy * t.xz,
				xz * t.xx + yz * t.xy + zz * t.xz, xx * t.yx + yx * t.yy + zx * t.yz,
				xy * t.yx + yy * t.yy + zy * t.yz, xz * t.yx + yz * t.yy + zz * t.yz,
				xx * t.zx + yx * t.zy + zx * t.zz, xy * t.zx + yy * t.zy + zy * t.zz,
				xz * t.zx + yz * t.zy + zz * t.zz);
	}

	public void translate(float x, float y, float z) {
		tx += xx * x + yx * y + zx * z;
		ty += xy * x + yy * y + zy * z;
		tz += xz * x + yz * y + zz * z;
	}

	public void translate(Vec3 v) {
		translate(v.x, v.y, v.z);
	}

	/** Keeps the turn and scale. */
	public void setTranslation(float x, float y, float z) {
		tx = x;
		ty = y;
		tz = z;
	}

	public void scale(float x, float y, float z) {
		xx *= x;
		xy *= x;
		xz *= x;
		yx *= y;
		yy *= y;
		yz *= y;
		zx *= z;
		zy *= z;
		zz *= z;
	}

	public void scale(float s) {
		scale(s, s, s);
	}

	/** Turns about the x axis by rad radians. */
	public void rotateX(float rad) {
		float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
		float ax = yx, ay = yy, az = yz;
		setFromAxes(tx, ty, tz, xx, xy, xz, ax * c + zx * s, ay * c + zy * s, az * c + zz * s,
				zx * c - ax * s, zy * c - ay * s, zz * c - az * s);
	}

	/** Turns about the y axis by rad radians. */
	public void rotateY(float rad) {
		float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
		float ax = xx, ay = xy, az = xz;
		setFromAxes(tx, ty, tz, ax * c - zx * s, ay * c - zy * s, az * c - zz * s, yx, yy, yz,
				ax * s + zx * c, ay * s + zy * c, az * s + zz * c);
	}

	/** Turns about the z axis by rad radians. */
	public void rotateZ(float rad) {
		float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
		float ax = xx, ay = xy, az = xz;
		setFromAxes(tx, ty, tz, ax * c + yx * s, ay * c + yy * s, az * c + yz * s, yx * c - ax * s,
				yy * c - ay * s, yz * c - az * s, zx, zy, zz);
	}

	public void rotate(float rad) {
		rotateZ(rad);
	}

	/** out = M * in, in as a direction: turned and scaled, not moved. out may be in. */
	public void transformDirection(Vec3 in, Vec3 out) {
		float x = in.x, y = in.y, z = in.z;
		out.x = xx * x + yx * y + zx * z;
		out.y = xy * x + yy * y + zy * z;
		out.z = xz * x + yz * y + zz * z;
	}

	/** out = M * in, in as a point. out may be in. */
	public void transformPoint(Vec3 in, Vec3 out) {
		transformDirection(in, out);
		out.add(tx, ty, tz);
	}
}
