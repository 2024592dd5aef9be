package unnamed;

/** An obstacle dropped on the track: it slows the first car that runs into it. */
public class Obstacle extends Hazard {
	final Track track;
	int segmentHint;

	public Obstacle(Track track, float trackPosition, float lateral, int segmentHint) {
		super(trackPosition, lateral);
		this.track = track;
		this.segmentHint = segmentHint;
	}

	boolean step(float dt) {
		Car car = carHit();
		if (car != null)
			car.capSpeed();
		return car == null;
	}
}
