/*
 * Sets or adds to the context actor's integer value. The operand is either the short read with the
 * mode or the value of the rdm scale slot it names.
 */
package unnamed;

public class IntAddAction extends ActionBase {

    public byte mode = 0;
    public int amount = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            // Modes 0 and 1 replace the value, and 2 and 3 add to it. Odd modes read a slot and
            // truncate with an int cast, e.g. value 10 plus a slot holding 2.7 gives 12.
            switch (mode) {
                case 0:
                    self.setValue(amount);
                    break;
                case 1:
                    self.setValue((int) rdm.getScale(amount));
                    break;
                case 2:
                    self.setValue(self.getValue() + amount);
                    break;
                case 3:
                    self.setValue((int) (self.getValue() + rdm.getScale(amount)));
                    break;
            }
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        // Read as a short, so literals range from -32768 to 32767.
        amount = dI.readShort();
    }
}
