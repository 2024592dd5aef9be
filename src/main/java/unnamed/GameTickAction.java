package unnamed;

/**
 * Writes the save records via saveRecords. The stream holds only an opcode byte.
 */
public class GameTickAction extends ScriptCommand {
    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {

        gameState.saveRecords();
        continuation.proceed();

    }

    @Override
    public void readFrom(DataInput in) {
        this.opcode = in.readByte();
    }
}
