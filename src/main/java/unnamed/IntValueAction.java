/*
 * Consumes one byte into value on read. execute calls SlotStore.finish and then proceeds the
 * callback.
 */
package unnamed;

public class IntValueAction extends ActionBase {

    public int value = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        SlotStore.finish();
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        value = dI.readByte();
    }
}
