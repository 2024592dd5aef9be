/*
 * Script action that calls loadRecord11 on the game state and then resumes; its serialized form is
 * only an opcode byte.
 */
package unnamed;

public class GameLoopAction extends ActionBase {
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {

        gameState.loadRecord11();
        continuation.proceed();

    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
    }
}
