package unnamed;

/**
 * Sets one flag local to the execution context. The index byte is signed, so values above 127 read
 * as negative.
 */
public class SetBoolFlagAction extends ScriptCommand {
    public byte index;
    public boolean value;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {
        execContext.localFlags[this.index] = this.value;
        continuation.proceed();
    }

    @Override
    public void readFrom(DataInput in) {
        this.index = in.readByte();
        this.value = in.readBoolean();
    }
}
