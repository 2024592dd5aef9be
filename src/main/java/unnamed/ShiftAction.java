/*
 * Sets the context actor's angle to the short read, shifted left 16 bits: a value of 1 gives
 * 65536.0. With no actor the set is skipped.
 */
package unnamed;

public class ShiftAction extends ActionBase {

    public int value = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            self.setAngle((float) (value << 16));
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        value = dI.readShort();
    }
}
