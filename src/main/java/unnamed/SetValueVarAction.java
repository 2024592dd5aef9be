/*
 * Resolves an ObjectRef binding to an Actor and stores it in the destination that the opcode
 * selects. Opcode 0 writes directly into the sprites array. Opcode 1 writes into a listProps list
 * at an evaluated index. Opcode 2 writes into an object slot. Opcodes 3 and 4 write into
 * environment or actor variables. read parses no target for opcode 0, a ValueExpression for 1, and
 * an Integer for 2 to 4, then always the binding.
 */
package unnamed;

public class SetValueVarAction extends ActionBase {
    public byte opcode = 0;

    public int varId;
    public Object target;
    public ObjectRef binding;

    /**
     * Resolves the binding relative to the given actor, which execute passes as the context's
     * actor.
     */
    public Actor evaluate(Actor target) {
        return this.binding.resolve(target);
    }

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        Actor value = evaluate(execContext.actor);
        switch (this.opcode) {
            case 0:
                // Opcode 0 needs only varId as the sprite index, which is why read parses no
                // target for it.
                ResourceManager.getInstance().sprites[this.varId] = value;
                break;
            case 1:
                int index = ((ValueExpression) this.target).evaluate(execContext.actor);
                ResourceManager.getInstance().listProps.get(varId).set(index, value);
                break;
            case 2:
                ResourceManager.getInstance().objects[this.varId].set(((Integer) this.target).intValue(), value);
                break;
            case 3:
                GameEnvironment.current.getVars().set(this.varId, value);
                break;
            case 4:
                execContext.actor.getVars().set(this.varId,value);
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
                this.target = new ValueExpression();
                ((ValueExpression) this.target).read(in);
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

        this.binding = new ObjectRef();
        this.binding.read(in);
    }
}
