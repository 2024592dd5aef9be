/*
 * Script action that calls clearRecord11 on the game state and then resumes; read consumes nothing
 * from the stream.
 */
package unnamed;

public class StepAction extends ActionBase {
    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {

        gameState.clearRecord11();
        continuation.proceed();

    }

    @Override
    public void read(DataInput in) {

    }
}
