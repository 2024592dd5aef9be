package unnamed;

/**
 * Evaluates a pair binding and stores it where opcode says: 0 an indexed timer property list, 1 an
 * object field, 2 environment vars, 3 target vars, 4 two scale slots.
 */
public class SetPointVarAction extends ScriptCommand {
    public int varId;
    public Object target;
    public PairValue binding;
    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {
        // The binding is evaluated before dispatch, so it runs even for opcodes that store
        // nothing.
        FloatPair value = this.binding.evaluate(execContext.target);
        switch (this.opcode) {
            case 0:
                int index = ((ValueExpression) this.target).evaluate(execContext.target);
                GameState.getInstance().timerProps.get(varId).set(index, value);
                break;
            case 1:
                GameState.getInstance().objects[this.varId].set(((Integer) this.target).intValue(), value);
                break;
            case 2:
                GameEnvironment.current.getVars().set(this.varId, value);
                break;
            case 3:
                execContext.target.getVars().set(this.varId,value);
                break;
            case 4:
                // Opcode 4 splits the pair. first goes to scale slot varId, and second to the
                // scale slot held in target.
                GameState.getInstance().setScale(this.varId,(float) value.first);
                GameState.getInstance().setScale(((Integer) this.target).intValue(),(float) value.second);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void readFrom(DataInput in) {
        // Stream order is opcode, varId, the target, then the binding. Opcode 0 reads an index
        // expression and 1-4 read an int.
        this.opcode = in.readByte();
        this.varId = in.readInt();
        switch (this.opcode) {
            case 0:
                this.target = new ValueExpression();
                ((ValueExpression) this.target).readFrom(in);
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
                this.target = new Integer(in.readInt());
                break;
        }

        this.binding = new PairValue();
        this.binding.readFrom(in);
    }
}
