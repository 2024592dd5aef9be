package unnamed;

/** An object placed in the race's world by the level, at a point. */
public class Sprite {
	public float x, y, z;

	public Sprite(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getZ() {
		return z;
	}

	public Vec3 getPosition() {
		return new Vec3(x, y, z);
	}
}
