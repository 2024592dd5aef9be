package unnamed;

/**
 * An actor named by the script data: a kind byte, then an int. Kind 0 is the actor the script runs
 * on, 1 the actor held in sprite slot of that index, 2 the scene's actor of that index, 3 that
 * child of the actor the script runs on.
 */
public class ObjectRef implements Deserializable {
	public byte kind;
	public int index;

	public void read(DataInput in) {
		kind = in.readByte();
		index = in.readInt();
	}

	/** The actor, or null when there is none. */
	public Actor resolve(Actor actor) {
		switch (kind) {
		case 1:
			return ResourceManager.getInstance().sprites[index];
		case 2:
			return GameEnvironment.current.actors[index];
		case 3:
			return actor.children[index];
		default:
			return actor;
		}
	}
}
