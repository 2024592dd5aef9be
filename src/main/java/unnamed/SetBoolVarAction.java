/*
 * Evaluates a boolean binding against the context's actor and stores it in the destination that
 * the opcode selects. read must produce the target type that execute later casts: nothing for
 * opcode 0, a ValueExpression for 2, and an Integer for 1, 3, 4 and 5. The binding is always read
 * last. It is evaluated before the switch, even for an unknown opcode.
 */
package unnamed;

public class SetBoolVarAction extends ActionBase {
    public byte opcode;
    public int varId;
    public Object target;
    public BoolValue binding;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        boolean value = this.binding.evaluate(execContext.actor);
        switch (this.opcode) {
            case 0:
                // Opcode 0 sets the single global flag at varId and needs no target.
                gameState.flags[this.varId] = value;
                break;
            case 1:
                int i = this.varId;
                int j = ((Integer) this.target).intValue();
                // Opcode 1 fills the half-open range from varId up to target. varId 3 and target 6
                // set flags 3, 4 and 5; a target at or below varId changes nothing.
                while (i < j)
                    gameState.flags[i++] = value;
                break;
            case 2:
                // The list index is evaluated against the actor on each run, so one action can
                // write different positions.
                int index = ((ValueExpression) this.target).evaluate(execContext.actor);
                gameState.boolProps.get(varId).set(index, new Boolean(value));
                break;
            case 3:
                gameState.objects[this.varId].set(((Integer) this.target).intValue(), value);
                break;
            case 4:
                GameEnvironment.current.getVars().set(this.varId, value);
                break;
            case 5:
                execContext.actor.getVars().set(this.varId, value);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
        this.varId = in.readInt();
        switch (this.opcode) {
            case 1:
                this.target = new Integer(in.readInt());
                break;
            case 2:
                this.target = new ValueExpression();
                ((ValueExpression) this.target).read(in);
                break;
            case 3:
                this.target = new Integer(in.readInt());
                break;
            case 4:
                this.target = new Integer(in.readInt());
                break;
            case 5:
                this.target = new Integer(in.readInt());
                break;
        }

        this.binding = new BoolValue();
        this.binding.read(in);
    }
}
