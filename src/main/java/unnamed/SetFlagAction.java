/*
 * Passes the stored boolean to Stats.setFlag, then copies Stats.flag, as it stands after that
 * call, into global flag 218.
 */
package unnamed;

public class SetFlagAction extends ActionBase {
    public boolean flag;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        Stats.setFlag(this.flag);
        gameState.flags[218] = Stats.flag;
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.flag = in.readBoolean();
    }
}
