/*
 * Runs a branch once for each entry of the context actor's children array. A non-null child is
 * stored into rdm.sprites at index slot, and then the then-branch runs. A null entry runs the
 * else-branch instead. With no actor the callback proceeds at once, and a null children array runs
 * no branch at all.
 */
package unnamed;

public class ChildIterateAction extends ConditionBase {

    public byte flag = 0;
    public short slot = 0;

    @Override
    public void read(DataInput dI) {
        flag = dI.readByte();
        slot = dI.readShort();
    }

    @Override
    public boolean check(ResourceManager rdm, EventContext context,
                          ActionCallback endCallback) {
        return false;
    }

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self == null) {
            endCallback.proceed();
            return;
        }
        Actor[] children = self.children;
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                if (children[i] != null) {
                    // slot indexes rdm.sprites directly, and each child overwrites that entry.
                    // After the loop it holds the last non-null child.
                    rdm.sprites[slot] = children[i];
                    thenAction.execute(rdm, context, endCallback);
                } else {
                    elseAction.execute(rdm, context, endCallback);
                }
            }
        }
        // Each branch gets the callback too, but a block never hands on to it: it runs once, here.
        endCallback.proceed();
    }
}
