package unnamed;

/**
 * Calls loadRecord11 on the game state. The stream holds only an opcode byte.
 */
public class GameLoopAction extends ScriptCommand {
    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {

        gameState.loadRecord11();
        continuation.proceed();

    }

    @Override
    public void readFrom(DataInput in) {
        this.opcode = in.readByte();
    }
}
