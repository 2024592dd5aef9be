package unnamed;

/** A 2-D point or vector; every operation works in place. */
public class Vec2 {
	public float x, y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		set(x, y);
	}

	public Vec2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vec2 set(Vec2 v) {
		return set(v.x, v.y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void add(float x, float y) {
		set(this.x + x, this.y + y);
	}

	public Vec2 scale(float s) {
		return set(x * s, y * s);
	}

	/** Makes the length 1; a zero vector stays zero. */
	public Vec2 normalize() {
		float l = (float) Math.sqrt(x * x + y * y);
		return l == 0 ? this : scale(1 / l);
	}

	public float distanceSquared(Vec2 v) {
		return (x - v.x) * (x - v.x) + (y - v.y) * (y - v.y);
	}
}
