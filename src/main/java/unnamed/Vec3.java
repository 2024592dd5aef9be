package unnamed;

/** A 3-D vector; every operation works in place. */
public class Vec3 {
	public float x, y, z;

	public Vec3() {
	}

	public Vec3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vec3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vec3 set(Vec3 v) {
		return set(v.x, v.y, v.z);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public Vec3 add(float x, float y, float z) {
		return set(this.x + x, this.y + y, this.z + z);
	}

	public Vec3 add(Vec3 v) {
		return add(v.x, v.y, v.z);
	}

	public Vec3 scale(float s) {
		return set(x * s, y * s, z * s);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/** Makes the length 1; a zero vector stays zero. */
	public Vec3 normalize() {
		float l = length();
		return l == 0 ? this : scale(1 / l);
	}
}
