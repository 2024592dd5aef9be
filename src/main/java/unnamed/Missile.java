package unnamed;

/** A missile fired ahead along the track: it spins out the first car it reaches. */
public class Missile extends Hazard {
	/** World units per second, and how far it flies. */
	static final float SPEED = 100, RANGE = 1000;
	float flown;

	public Missile(float trackPosition, float lateral) {
		super(trackPosition, lateral);
	}

	boolean step(float dt) {
		float move = SPEED * Extension.worldScale * dt;
		trackPosition += move;
		flown += move;
		Car car = carHit();
		if (car != null)
			car.startSpin(car.speed, lateral * Extension.invWorldScale);
		return car == null && flown < RANGE * Extension.worldScale;
	}
}
