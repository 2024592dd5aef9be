/*
 * Copies properties of the context actor into rdm's scale slots, chosen by mode: position,
 * rotation, value, alpha or scale. read takes the mode byte and then one or two short slot indexes
 * depending on it. execute writes those slots, and proceeds the callback even when there is no
 * actor.
 */
package unnamed;

public class EntityValueCopyAction extends ActionBase {

    public byte mode = 0;
    public int slotA;
    public int slotB;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            // Modes 0 and 4 fill two slots (x/y or scaleX/scaleY), modes 1 to 3 fill slotA only,
            // and any other mode writes nothing.
            switch (mode) {
                case 0:
                    rdm.setScale(slotA, self.getX());
                    rdm.setScale(slotB, self.getY());
                    break;
                case 1:
                    rdm.setScale(slotA, self.getRotation());
                    break;
                case 2:
                    // The integer value is cast to float so it can be stored as a scale value.
                    rdm.setScale(slotA, (float) self.getValue());
                    break;
                case 3:
                    rdm.setScale(slotA, self.getAlpha());
                    break;
                case 4:
                    rdm.setScale(slotA, self.getScaleX());
                    rdm.setScale(slotB, self.getScaleY());
                    break;
            }
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        // This per-mode layout must match execute. An unknown mode reads no slot bytes, so its
        // record ends after the mode byte.
        switch (mode) {
            case 0:
                slotA = dI.readShort();
                slotB = dI.readShort();
                break;
            case 1:
                slotA = dI.readShort();
                break;
            case 2:
                slotA = dI.readShort();
                break;
            case 3:
                slotA = dI.readShort();
                break;
            case 4:
                slotA = dI.readShort();
                slotB = dI.readShort();
                break;
            default:
                break;
        }
    }
}
