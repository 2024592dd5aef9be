package unnamed;

/**
 * A missile or obstacle on the track: where it lies along the track and across it, in world
 * units, and the car that laid it, which it never hits.
 */
public abstract class Hazard extends WorldObject {
	float trackPosition, lateral;
	Car owner;

	Hazard(float trackPosition, float lateral) {
		this.trackPosition = trackPosition;
		this.lateral = lateral;
	}

	public void setOwner(Car owner) {
		this.owner = owner;
	}

	/** The first other car on its spot, or null. */
	Car carHit() {
		float length = GameScreen.instance.road.getTrack().getLength();
		for (int i = 0; i < GameScreen.instance.cars.size(); i++) {
			Car car = (Car) GameScreen.instance.cars.elementAt(i);
			float along = Math.abs(car.trackPosition - trackPosition) % length;
			if (car != owner && Math.min(along, length - along) < car.halfLength
					&& Math.abs(car.lateralOffset * Extension.worldScale - lateral) < car.halfWidth)
				return car;
		}
		return null;
	}

	/** Moves it on by dt seconds; false once it is spent. */
	abstract boolean step(float dt);
}
