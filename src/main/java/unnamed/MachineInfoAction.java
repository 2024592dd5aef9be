package unnamed;

/**
 * Stores the platform's machine-info string in a string slot and logs it. The stream holds an
 * opcode byte, then the slot.
 */
public class MachineInfoAction extends ScriptCommand {
    public short slot;
    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {
        gameState.strings[this.slot] = Platform.getInstance().getMachineInfo();
        System.out.println("machineInfo："+gameState.strings[this.slot]);
        continuation.proceed();
    }

    @Override
    public void readFrom(DataInput in) {
        this.opcode = in.readByte();
        this.slot = in.readShort();
    }
}
