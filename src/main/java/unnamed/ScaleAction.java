/*
 * Applies a scale to the context actor, per axis through setScaleX/setScaleY or in one call
 * through setScale. read takes the mode and two float factors. For modes 1 and 3 it also takes two
 * int slot indexes whose scale values multiply the factors.
 */
package unnamed;

public class ScaleAction extends ActionBase {

    public byte mode = 0;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int indexX = 0;
    public int indexY = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        Actor self = context.getActor();
        if (self != null) {
            // Modes 0 and 1 set the axes separately, and 2 and 3 in one call. Odd modes multiply,
            // e.g. scaleX 2 with slot indexX holding 1.5 gives 3.
            switch (mode) {
                case 0:
                    self.setScaleX(scaleX);
                    self.setScaleY(scaleY);
                    break;
                case 1:
                    self.setScaleX(scaleX * rdm.getScale(indexX));
                    self.setScaleY(scaleY * rdm.getScale(indexY));
                    break;
                case 2:
                    self.setScale(scaleX, scaleY);
                    break;
                case 3:
                    self.setScale(scaleX * rdm.getScale(indexX),
                        scaleY * rdm.getScale(indexY));
                    break;
            }
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readByte();
        scaleX = dI.readFloat();
        scaleY = dI.readFloat();
        // Slot indexes are in the stream only for modes 1 and 3. Other modes leave indexX and
        // indexY as they were, and execute does not read them for those modes.
        switch (mode) {
            case 1:
                indexX = dI.readInt();
                indexY = dI.readInt();
                break;
            case 3:
                indexX = dI.readInt();
                indexY = dI.readInt();
                break;
        }
    }
}
