/*
 * Reads a mode byte and a short slot index. execute truncates that slot's scale value to int and
 * passes it to SlotStore.clearSlot.
 */
package unnamed;

public class ShortIndexAction extends ActionBase {

    public byte mode = 0;
    public short index;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        SlotStore.clearSlot((int) rdm.getScale(index));
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        index = dI.readShort();
    }
}
