package unnamed;

/** Two floats kept together: a timer's pair or a point. */
public class FloatPair {
	public float x;
	public float y;

	public FloatPair(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** A copy. */
	public FloatPair getValue() {
		return new FloatPair(x, y);
	}
}
