package unnamed;

/** The HUD's steering wheel: the front wheels' angle. */
public class SteeringIndicator {
	private static final SteeringIndicator instance = new SteeringIndicator();
	public float angle;
	public int scale;

	public static SteeringIndicator getInstance() {
		return instance;
	}

	public void setAngle(float rad, int scale) {
		angle = rad;
		this.scale = scale;
	}
}
