/*
 * Consumes one flag byte when read. On execute it calls SlotStore.tick and then proceeds the
 * callback.
 */
package unnamed;

public class FlagAction extends ActionBase {

    public byte flag = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        SlotStore.tick();
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        flag = dI.readByte();
    }
}
