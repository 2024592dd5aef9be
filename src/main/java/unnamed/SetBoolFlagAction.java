/*
 * Writes a fixed boolean into the execution context's flag array at a byte index. The byte is
 * signed, so indices above 127 read as negative.
 */
package unnamed;

public class SetBoolFlagAction extends ActionBase {
    public byte index;
    public boolean value;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        execContext.flags[this.index] = this.value;
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.index = in.readByte();
        this.value = in.readBoolean();
    }
}
