/*
 * Copies the x, y and z of SensorProvider.getSensorData() into three rdm scale slots, then
 * proceeds the callback. The slots' short indexes follow the mode byte in the stream. Each axis
 * calls getSensorData separately.
 */
package unnamed;

public class SdkInfoAction extends ActionBase {

    public byte mode = 0;
    public int slotA;
    public int slotB;
    public int slotC;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        rdm.setScale(slotA, SensorProvider.getSensorData().getX());
        rdm.setScale(slotB, SensorProvider.getSensorData().getY());
        rdm.setScale(slotC, SensorProvider.getSensorData().getZ());
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        slotA = dI.readShort();
        slotB = dI.readShort();
        slotC = dI.readShort();
    }
}
