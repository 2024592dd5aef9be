package unnamed;

/** A list of script commands, read as a short count then each command. */
public class ObjectList {
	public ActionBase[] items = new ActionBase[0];

	public ActionBase get(int index) {
		return items[index];
	}

	public void read(DataInput in) {
		items = ActionBase.readCommands(in);
	}
}
