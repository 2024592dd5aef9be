/*
 * Returns the context actor's state as the query result, or -1 when there is no actor.
 */
package unnamed;

public class ResultIndexQuery extends IndexQuery {

    @Override
    public int evaluate(ResourceManager rm, EventContext ctx, ActionCallback callback) {
        return ctx.actor == null ? -1 : ctx.actor.getState();
    }

    @Override
    public void read(DataInput reader) {

    }
}
