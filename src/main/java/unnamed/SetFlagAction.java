package unnamed;

/**
 * Sets the Stats flag, then mirrors its resulting value into flag slot 218.
 */
public class SetFlagAction extends ScriptCommand {
    public boolean flag;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {
        Stats.setFlag(this.flag);
        gameState.flags[218] = Stats.flag;
        continuation.proceed();
    }

    @Override
    public void readFrom(DataInput in) {
        this.flag = in.readBoolean();
    }
}
