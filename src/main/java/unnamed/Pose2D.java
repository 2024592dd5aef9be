package unnamed;

/** A place and a turn in the plane. */
public class Pose2D {
	public final Vec2 position = new Vec2();
	public float angle;

	public void set(Vec2 position, float angle) {
		this.position.set(position);
		this.angle = angle;
	}
}
