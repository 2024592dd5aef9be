/*
 * Reads two bytes. execute passes secondByte to SlotStore.setSlot and then proceeds the callback.
 */
package unnamed;

public class DualByteAction extends ActionBase {

    public byte firstByte;
    public byte secondByte;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        SlotStore.setSlot(secondByte);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        firstByte = dI.readByte();
        secondByte = dI.readByte();
    }
}
