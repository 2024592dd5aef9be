/*
 * Sets flag 4 on the context actor to the opposite of the boolean read, so a stored true clears it
 * and false sets it. With no actor nothing changes, and the callback still proceeds.
 */
package unnamed;

public class FlagSetAction extends ActionBase {

    public boolean inverted = true;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        if (context.actor != null) {
            context.actor.setFlag(4, !inverted);
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        inverted = dI.readBoolean();
    }
}
