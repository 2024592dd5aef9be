package unnamed;

/** The road the cars race on, laid along its track. */
public class Road {
	private final Track track;

	public Road(Track track) {
		this.track = track;
	}

	public Track getTrack() {
		return track;
	}

	public Vec3 pointAt(float distance) {
		return track.pointAt(distance);
	}
}
