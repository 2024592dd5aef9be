package unnamed;

/**
 * Calls clearRecord11 on the game state. This command has no operands, not even an opcode byte.
 */
public class StepAction extends ScriptCommand {
    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {

        gameState.clearRecord11();
        continuation.proceed();

    }

    @Override
    public void readFrom(DataInput in) {

    }
}
