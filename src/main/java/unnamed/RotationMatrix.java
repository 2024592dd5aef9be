package unnamed;

/** A 2-D rotation by an angle in radians. */
public class RotationMatrix {
	private float cos = 1, sin;

	public void setAngle(float rad) {
		cos = TrigTable.cos(rad);
		sin = TrigTable.sin(rad);
	}

	/** out = R * in; out may be in. */
	public void apply(Vec2 in, Vec2 out) {
		out.set(cos * in.x - sin * in.y, sin * in.x + cos * in.y);
	}
}
