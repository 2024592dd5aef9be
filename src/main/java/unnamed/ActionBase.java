package unnamed;

/**
 * A script command. In the data it is a short type code, then what the command's read takes. It
 * runs with execute, and tells the callback when it is done.
 */
public abstract class ActionBase {

	public abstract void read(DataInput in);

	public abstract void execute(ResourceManager rm, EventContext ctx, ActionCallback callback);

	/** Runs the command on its own, on no actor. */
	public void destroy() {
		execute(ResourceManager.getInstance(), new EventContext(), new ActionCallback());
	}

	/** Reads one command: its type code picks its class. */
	public static ActionBase readCommand(DataInput in) {
		short type = in.readShort();
		ActionBase command;
		switch (type) {
		default:
			throw new GameException("unknown command " + type);
		}
	}
}
