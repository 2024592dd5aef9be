package unnamed;

/** What a script runs on: the current actor, its flags and the other actor of an event. */
public class EventContext {
	public Actor actor;
	public Actor otherActor;
	public boolean[] flags = new boolean[0];

	public Actor getActor() {
		return actor;
	}

	/** A stored context holds its flags. */
	public void read(DataInput in) {
		flags = in.readBooleans();
	}
}
