/*
 * Script action that calls loadSaveRecords on the game state and then resumes; its serialized form
 * is only an opcode byte.
 */
package unnamed;

public class GameStepAction extends ActionBase {
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {

        gameState.loadSaveRecords();
        continuation.proceed();

    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
    }
}
