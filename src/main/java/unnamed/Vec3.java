package unnamed;

/** A 3-D vector; every operation works in place. */
public class Vec3 {
	public static final Vec3 ZERO = new Vec3();

	public float x, y, z;

	public Vec3() {
	}

	public Vec3(Vec3 v) {
		set(v);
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

	public Vec3 setXYZ(float x, float y, float z) {
		return set(x, y, z);
	}

	/** this = v * s. */
	public Vec3 setScaled(Vec3 v, float s) {
		return set(v.x * s, v.y * s, v.z * s);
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

	public Vec3 addXYZ(float x, float y, float z) {
		return add(x, y, z);
	}

	public Vec3 sub(Vec3 v) {
		return add(-v.x, -v.y, -v.z);
	}

	public Vec3 negate() {
		return scale(-1);
	}

	public float dot(Vec3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	/** out = this - from. */
	public void directionFrom(Vec3 from, Vec3 out) {
		out.set(x - from.x, y - from.y, z - from.z);
	}

	/**
	 * A new vector: the part of this across other, what is left once its part along other is
	 * taken out. A vector along other gives zero.
	 */
	public Vec3 project(Vec3 other) {
		float d = other.dot(other);
		Vec3 across = new Vec3(this);
		return d == 0 ? across : across.sub(new Vec3(other).scale(dot(other) / d));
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
