/*
 * Evaluates a typed value and puts it into a property slot by appending it, prepending it, or
 * inserting it at an evaluated index. read decodes the position mode, an optional index
 * expression, the type code and the slot index, and then builds the value source that matches the
 * type. The type code therefore ties together the source class that read built and the slot family
 * that execute writes to.
 */
package unnamed;

public class TableWrite extends ActionBase {

    public ValueExpression indexExpr;
    public int tableSlot;
    public Deserializable valueSource;
    public int targetMode = 0;
    public int valueType = 0;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {

        Object val = null;
        PropertySlot s = null;

        // Each case casts valueSource to the class that read built for the same code: int values
        // from a ValueExpression, string and event values from ShortValue, float values from
        // DynamicValue, booleans from BoolValue, list entries from ObjectRef and timers from
        // PairValue.
        switch (valueType) {
            case 0: {
                val = new Integer(((ValueExpression) valueSource).evaluate(ctx.actor));
                s = ResourceManager.getInstance().intProps.get(tableSlot);
                break;
            }

            case 2: {
                // The cast to short keeps only the low 16 bits, so 70000 is stored as 4464.
                val = new Short((short) ((ShortValue) valueSource).evaluate(ctx.actor));
                s = ResourceManager.getInstance().stringProps.get(tableSlot);
                break;
            }

            case 3: {
                val = new Short((short) ((DynamicValue) valueSource).evaluate(ctx.actor));
                s = ResourceManager.getInstance().floatProps.get(tableSlot);
                break;
            }

            case 1: {
                val = new Boolean(((BoolValue) valueSource).evaluate(ctx.actor));
                s = ResourceManager.getInstance().boolProps.get(tableSlot);
                break;
            }

            case 5: {
                val = new Short((short) ((ShortValue) valueSource).evaluate(ctx.actor));
                s = ResourceManager.getInstance().eventProps.get(tableSlot);
                break;
            }

            case 6: {
                val = ((ObjectRef) valueSource).resolve(ctx.actor);
                s = ResourceManager.getInstance().listProps.get(tableSlot);
                break;
            }

            case 4: {
                val = ((PairValue) valueSource).evaluate(ctx.actor);
                s = ResourceManager.getInstance().timerProps.get(tableSlot);
                break;
            }
        }

        // Mode 0 appends, 1 inserts at the front and 2 inserts at the index the expression gives;
        // other modes write nothing.
        switch (targetMode) {
            case 0:
                s.add(val);
                break;
            case 1:
                s.insert(0, val);
                break;
            case 2: {
                int index = indexExpr.evaluate(ctx.actor);
                s.insert(index, val);
                break;
            }
        }

        callback.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        int shortSlot;

        // The index expression is present only in mode 2 and comes before the type byte.
        targetMode = dataInput.readByte();
        if (targetMode == 2) {
            indexExpr = new ValueExpression();
            indexExpr.read(dataInput);
        }
        
        shortSlot = 0;
        valueType = dataInput.readByte();
        
        // a -1 marker means the type follows and the slot is stored as a short
        if(valueType == -1){
            shortSlot = 1;
            valueType = dataInput.readByte();
        }
        
        // The byte form is masked so that slots 128 to 255 stay positive.
        if(shortSlot != 0)
            tableSlot = dataInput.readShort();
        else
            tableSlot = dataInput.readByte() & 0xFF;
        
        // The source must be chosen from valueType before it reads, because each class consumes
        // its own layout from the stream after the slot index.
        switch (valueType) {
            case 0:
                valueSource = new ValueExpression();
                break;
            case 2:
                valueSource = new ShortValue();
                break;
            case 3:
                valueSource = new DynamicValue();
                break;
            case 1:
                valueSource = new BoolValue();
                break;
            case 5:
                valueSource = new ShortValue();
                break;
            case 6:
                valueSource = new ObjectRef();
                break;
            case 4:
                valueSource = new PairValue();
                break;
        }
        valueSource.read(dataInput);
    }
}
