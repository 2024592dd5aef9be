/*
 * Evaluates a PairValue binding to a FloatPair and stores it in the destination that the opcode
 * selects. Opcode 0 writes into a timerProps list at an evaluated index. Opcode 1 writes into an
 * object slot. Opcodes 2 and 3 write into environment or actor variables. Opcode 4 splits the
 * pair. read parses a ValueExpression target for opcode 0 and an Integer for 1 to 4, then always
 * the binding.
 */
package unnamed;

public class SetPointVarAction extends ActionBase {
    public int varId;
    public Object target;
    public PairValue binding;
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        FloatPair value = this.binding.evaluate(execContext.actor);
        switch (this.opcode) {
            case 0:
                // The index is evaluated against the actor at execution time, so the same action
                // can write a different list position on each run.
                int index = ((ValueExpression) this.target).evaluate(execContext.actor);
                ResourceManager.getInstance().timerProps.get(varId).set(index, value);
                break;
            case 1:
                ResourceManager.getInstance().objects[this.varId].set(((Integer) this.target).intValue(), value);
                break;
            case 2:
                GameEnvironment.current.getVars().set(this.varId, value);
                break;
            case 3:
                execContext.actor.getVars().set(this.varId,value);
                break;
            case 4:
                // Opcode 4 splits the pair. x goes to scale slot varId, and y to the
                // scale slot held in target.
                ResourceManager.getInstance().setScale(this.varId,value.x);
                ResourceManager.getInstance().setScale(((Integer) this.target).intValue(),value.y);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
        this.varId = in.readInt();
        switch (this.opcode) {
            case 0:
                this.target = new ValueExpression();
                ((ValueExpression) this.target).read(in);
                break;
            case 1:
                this.target = new Integer(in.readInt());
                break;
            case 2:
                this.target = new Integer(in.readInt());
                break;
            case 3:
                this.target = new Integer(in.readInt());
                break;
            case 4:
                // For opcode 4 this Integer is the scale slot that receives the pair's y
                // component.
                this.target = new Integer(in.readInt());
                break;
        }

        this.binding = new PairValue();
        this.binding.read(in);
    }
}
