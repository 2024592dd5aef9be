package unnamed;

/**
 * Evaluates a binding as a short and stores it where opcode says: 0 an indexed string property
 * list, 1 an object field, 2 environment vars, 3 target vars, 4 a scale slot.
 */
public class SetShortValueAction extends ScriptCommand {
    public int varId;
    public Object target;
    public ShortRef binding;

    public byte opcode = 0;

    @Override
    public void execute(GameState gameState, ExecContext execContext, Continuation continuation) {
        // The cast wraps values outside the short range, so 40000 becomes -25536.
        short value = (short) this.binding.evaluate(execContext.target);
        switch (this.opcode) {
            case 0:
                int index = ((ValueExpression) this.target).evaluate(execContext.target);
                GameState.getInstance().stringProps.get(varId).set(index, new Short(value));
                break;
            case 1:
                GameState.getInstance().objects[this.varId].set(((Integer) this.target).intValue(), value);
                break;
            case 2:
                GameEnvironment.current.getVars().set(this.varId, value);
                break;
            case 3:
                execContext.target.getVars().set(this.varId, value);
                break;
            case 4:
                GameState.getInstance().setScale(this.varId, value);
                break;
        }
        continuation.proceed();
    }

    @Override
    public void readFrom(DataInput in) {
        this.opcode = in.readByte();
        this.varId = in.readInt();
        // Opcode 4 reads no target, so the binding follows varId.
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
        }

        this.binding = new ShortRef();
        this.binding.readFrom(in);
    }
}
