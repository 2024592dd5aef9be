package unnamed;

/** A script value that picks one of several branches by index. */
public abstract class IndexQuery implements Deserializable {

	public abstract int evaluate(ResourceManager rm, EventContext ctx, ActionCallback callback);
}
