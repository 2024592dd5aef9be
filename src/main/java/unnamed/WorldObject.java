package unnamed;

/** Something placed in the race's world: its position and its side, up and forward axes. */
public class WorldObject {
	public Vec3 position = new Vec3();
	public Vec3 forward = new Vec3(0, 0, 1);
	public Vec3 side = new Vec3(-1, 0, 0);
	public Vec3 up = new Vec3(0, 1, 0);

	public void setPosition(float x, float y, float z) {
		position.set(x, y, z);
	}

	public void setPosition(Vec3 p) {
		position.set(p);
	}

	/** Faces the point, keeping the world's up: side is forward x up, up is side x forward. */
	public void lookAt(Vec3 target) {
		forward.set(target).sub(position).normalize();
		side.set(-forward.z, 0, forward.x).normalize();
		up.set(side.y * forward.z - side.z * forward.y, side.z * forward.x - side.x * forward.z,
				side.x * forward.y - side.y * forward.x);
	}

	/** A world direction in this object's (side, up, forward) frame. */
	public Vec3 toLocal(Vec3 v) {
		return new Vec3(v.dot(side), v.dot(up), v.dot(forward));
	}

	/** A new world direction from one in this object's frame. */
	public Vec3 toWorld(Vec3 v) {
		return new Vec3(side).scale(v.x).add(new Vec3(up).scale(v.y)).add(
				new Vec3(forward).scale(v.z));
	}
}
