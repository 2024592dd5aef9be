/*
 * Sets the context actor's position or pivot from the two ints read after the mode. Each value is
 * used as is or as an index into rdm's scale slots. execute proceeds the callback whether or not
 * an actor is present.
 */
package unnamed;

public class PairSetAction extends ActionBase {

    public byte mode = 0;
    public int valueA = 0;
    public int valueB = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            // Modes 0 and 2 take valueA and valueB literally, while 1 and 3 look them up. E.g.
            // mode 3 with 4 and 5 sets the pivot to the values of slots 4 and 5.
            switch (mode) {
                case 0:
                    self.setPosition(valueA, valueB);
                    break;
                case 1:
                    self.setPosition(rdm.getScale(valueA), rdm.getScale(valueB));
                    break;
                case 2:
                    self.setPivot(valueA, valueB);
                    break;
                case 3:
                    self.setPivot(rdm.getScale(valueA), rdm.getScale(valueB));
                    break;
            }
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        valueA = dI.readInt();
        valueB = dI.readInt();
    }
}
