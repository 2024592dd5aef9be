/*
 * Empties a whole typed property slot, chosen with the same type codes as the other table actions,
 * and then continues the chain.
 */
package unnamed;

public class TableClear extends ActionBase {
    public int valueType = 0;
    public int slot;


    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {
        PropertySlot s = null;

        // The slot family is chosen by type code: 0 int, 1 bool, 2 string, 3 float, 4 timer, 5
        // event, 6 list.
        switch (valueType) {

            case 0:
                s = ResourceManager.getInstance().intProps.get(slot);
                break;

            case 2:
                s = ResourceManager.getInstance().stringProps.get(slot);
                break;

            case 3:
                s = ResourceManager.getInstance().floatProps.get(slot);
                break;

            case 1:
                s = ResourceManager.getInstance().boolProps.get(slot);
                break;

            case 5:
                s = ResourceManager.getInstance().eventProps.get(slot);
                break;

            case 6:
                s = ResourceManager.getInstance().listProps.get(slot);
                break;

            case 4:
                s = ResourceManager.getInstance().timerProps.get(slot);
                break;
        }

        s.clear();

        callback.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // Unlike TableAction and TableWrite, the slot index here is always a short, and no -1
        // marker comes before the type byte.
        valueType = dataInput.readByte();
        slot = dataInput.readShort();
    }
}
