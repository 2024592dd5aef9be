/*
 * Evaluates a ShortValue binding, narrows it to short and stores it in the destination that the
 * opcode selects. Opcode 0 writes a boxed Short into a stringProps list at an evaluated index.
 * Opcode 4 writes the value as a float into a scale slot. read parses a ValueExpression target for
 * opcode 0, an Integer for 1 to 3, and none for 4, followed always by the binding.
 */
package unnamed;

public class SetFloatVarAction extends ActionBase {
    public byte opcode = 0;

    public int varId;
    public Object target;
    public ShortValue binding;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        // The narrowing cast wraps out-of-range results, so an evaluated 40000 becomes -25536.
        short value = (short) this.binding.evaluate(execContext.actor);
        switch (this.opcode) {
            case 0:
                int index = ((ValueExpression) this.target).evaluate(execContext.actor);
                ResourceManager.getInstance().stringProps.get(varId).set(index, new Short(value));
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
                // Opcode 4 uses only varId as the scale slot, which is why read parses no target
                // for it.
                ResourceManager.getInstance().setScale(this.varId,(float) value);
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
        }

        this.binding = new ShortValue();
        this.binding.read(in);
    }
}
