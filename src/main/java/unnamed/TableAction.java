/*
 * Removes one entry from a typed property slot in the resource manager: the last, the first, or
 * one at an index given by an expression. valueType picks the slot family and opMode picks the
 * position, and read decodes both together with the slot index.
 */
package unnamed;

public class TableAction extends ActionBase {

    public int slot;
    public ValueExpression valueExpr;
    public int valueType = 0;
    public int opMode = 0;


    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {

        PropertySlot s = null;

        // Type codes are 0 int, 1 bool, 2 string, 3 float, 4 timer, 5 event and 6 list; the same
        // mapping recurs in the other table actions.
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

        // An opMode other than 0, 1 or 2 removes nothing; mode 2 evaluates the index against the
        // context actor.
        switch (opMode) {
            case 0:
                s.removeLast();
                break;
            case 1:
                s.remove(0);
                break;
            case 2:
                int index = valueExpr.evaluate(ctx.actor);
                s.remove(index);
                break;
        }

        callback.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        int shortSlot;

        opMode = dataInput.readByte();
        // The index expression appears in the stream only for mode 2, ahead of the type byte.
        if (opMode == 2) {
            valueExpr = new ValueExpression();
            valueExpr.read(dataInput);
        }
        shortSlot = 0;
        valueType = dataInput.readByte();
        
        // a -1 marker means the type follows and the slot is stored as a short
        if(valueType == -1){
            shortSlot = 1;
            valueType = dataInput.readByte();
        }
        
        // The short form allows slots above 255; the byte form is masked, so 0xFF gives slot 255
        // instead of -1.
        if(shortSlot != 0)
            slot = dataInput.readShort();
        else
            slot = dataInput.readByte() & 0xFF;
        
    }
}
