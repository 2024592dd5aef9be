/*
 * Sets one flag on the context's actor to a stored on/off value; with no actor, it skips the
 * change but still continues the chain.
 */
package unnamed;

public class SetFlagEvent extends ActionBase {
    public int index;
    public boolean enabled = false;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {

        if (ctx.actor != null) {
            ctx.actor.setFlag(index, enabled);
        }
        callback.proceed();
    }

    @Override
    public void read(DataInput reader) {
        index = reader.readShort();
        enabled = reader.readBoolean();
    }
}
