package unnamed;

/**
 * An affine 4x4 matrix, column-major. Every operation multiplies on the right, so it acts in the
 * local frame of what is already there.
 */
public class Transform {
	public final float[] m = new float[16];
	private final float[] tmp = new float[16];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i = 0; i < 16; i++)
			m[i] = i % 5 == 0 ? 1 : 0;
	}

	public void set(Transform t) {
		System.arraycopy(t.m, 0, m, 0, 16);
	}

	/** this = this * b, with b given column-major. */
	private void multiply(float[] b) {
		for (int c = 0; c < 4; c++)
			for (int r = 0; r < 4; r++)
				tmp[c * 4 + r] = m[r] * b[c * 4] + m[4 + r] * b[c * 4 + 1] + m[8 + r] * b[c * 4 + 2]
						+ m[12 + r] * b[c * 4 + 3];
		System.arraycopy(tmp, 0, m, 0, 16);
	}

	public void translate(float x, float y, float z) {
		for (int r = 0; r < 4; r++)
			m[12 + r] += m[r] * x + m[4 + r] * y + m[8 + r] * z;
	}

	public void translate(Vec3 v) {
		translate(v.x, v.y, v.z);
	}

	public void scale(float x, float y, float z) {
		for (int r = 0; r < 4; r++) {
			m[r] *= x;
			m[4 + r] *= y;
			m[8 + r] *= z;
		}
	}

	/** Turns about the z axis by rad radians. */
	public void rotate(float rad) {
		float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
		multiply(new float[] { c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
	}

	/** out = M * in, in as a direction: turned and scaled, not moved. out may be in. */
	public void transformDirection(Vec3 in, Vec3 out) {
		float x = in.x, y = in.y, z = in.z;
		out.x = m[0] * x + m[4] * y + m[8] * z;
		out.y = m[1] * x + m[5] * y + m[9] * z;
		out.z = m[2] * x + m[6] * y + m[10] * z;
	}

	/** out = M * in, in as a point. out may be in. */
	public void transformPoint(Vec3 in, Vec3 out) {
		float x = in.x, y = in.y, z = in.z;
		out.x = m[0] * x + m[4] * y + m[8] * z + m[12];
		out.y = m[1] * x + m[5] * y + m[9] * z + m[13];
		out.z = m[2] * x + m[6] * y + m[10] * z + m[14];
	}
}
