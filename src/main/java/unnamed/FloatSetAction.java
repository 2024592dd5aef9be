/*
 * Sets the context actor's x or y from the int read after the mode. The int is used either
 * directly or as an index into rdm's scale slots.
 */
package unnamed;

public class FloatSetAction extends ActionBase {

    public byte mode = 0;
    public int amount = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            // Even modes use amount as a literal coordinate and odd modes look it up: mode 1 with
            // amount 5 sets x to rdm.getScale(5). Unknown modes do nothing.
            switch (mode) {
                case 0:
                    self.setX(amount);
                    break;
                case 1:
                    self.setX(rdm.getScale(amount));
                    break;
                case 2:
                    self.setY(amount);
                    break;
                case 3:
                    self.setY(rdm.getScale(amount));
                    break;
            }
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        amount = dI.readInt();
    }
}
