package unnamed;

/**
 * A whole number from the script data: a kind byte, then an int. Kind 0 is the int itself, 1 the
 * variable of that index (whole part), 2 the actor's variable, 3 the scene's variable.
 */
public class ValueExpression implements Deserializable {
	public byte kind;
	public int value;

	public void read(DataInput in) {
		kind = in.readByte();
		value = in.readInt();
	}

	public int evaluate(Actor actor) {
		switch (kind) {
		case 1:
			return (int) ResourceManager.getInstance().getScale(value);
		case 2:
			return actor.getVars().get(value);
		case 3:
			return GameEnvironment.current.getVars().get(value);
		default:
			return value;
		}
	}
}
