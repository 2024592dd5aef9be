package unnamed;

/**
 * A script event: each game step it fires its trigger at its target, which runs the action that
 * the event table holds there, if any.
 */
public class Event {
	public short trigger;
	public short target;

	public void read(DataInput in) {
		trigger = in.readShort();
		target = in.readShort();
	}

	public void fire() {
		ResourceManager.getInstance().triggerEvent(trigger, target);
	}
}
