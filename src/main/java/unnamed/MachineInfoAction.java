/*
 * Stores the platform's machine-info string into a string slot and logs it before resuming the
 * script. The serialized form is an opcode byte followed by the slot index.
 */
package unnamed;

public class MachineInfoAction extends ActionBase {
    public short slot;
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        gameState.strings[this.slot] = Platform.getInstance().getMachineInfo();
        System.out.println("machineInfo："+gameState.strings[this.slot]);
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
        this.slot = in.readShort();
    }
}
