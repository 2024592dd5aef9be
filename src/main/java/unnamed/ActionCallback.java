package unnamed;

/**
 * A block of commands, and what its commands hand on to. Run, it runs its commands in order, each
 * with the block as its callback; it does not hand on to its own caller, which does that once
 * itself.
 */
public class ActionCallback extends ActionBase {
	public ActionBase[] items = new ActionBase[0];

	public void readBlock(DataInput in) {
		items = readCommands(in);
	}

	@Override
	public void read(DataInput in) {
		readBlock(in);
	}

	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {
		for (int i = 0; i < items.length; i++)
			items[i].execute(rm, ctx, this);
	}

	/** A command is done. The block runs its next command itself, so there is nothing to do. */
	public void proceed() {
	}
}
