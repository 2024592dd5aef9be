package unnamed;

/**
 * Loads the save records into the game state. The stream holds only an opcode byte.
 */
public class GameStepAction extends ScriptCommand {
    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {

        gameState.loadSaveRecords();
        continuation.proceed();

    }

    @Override
    public void readFrom(DataInput in) {
        this.opcode = in.readByte();
    }
}
