/*
 * Copies a range of elements between two property slots of the same type. Elements are read from
 * the slot at destSlot and written by set into the slot at srcSlot at the same index. The range
 * covers either the whole of the slot being read or, when rangeMode is 1, two bounds evaluated
 * against the context actor. Each type case casts the stored element to its boxed form before
 * writing; list and timer entries are converted first, and null entries are skipped.
 */
package unnamed;

public class TableCopy extends ActionBase {
    /**
     * destSlot names the slot that is read from, and srcSlot names the slot that is written to.
     */
    public int destSlot;
    public int srcSlot;
    public ValueExpression startExpr;
    public ValueExpression endExpr;
    
    public int valueType = 0;
    public byte rangeMode = 0;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {
        PropertySlot dst;
        PropertySlot src;
        int startIndex = 0;
        int endIndex = 0;
        
        // The end index is exclusive, and reversed bounds are swapped: a start of 5 and an end of
        // 2 copy indices 2, 3 and 4. Any rangeMode other than 0 or 1 leaves both bounds at 0, so
        // nothing is copied.
        if(rangeMode == 1){
            startIndex = startExpr.evaluate(ctx.actor);
            endIndex = endExpr.evaluate(ctx.actor);

            if(startIndex > endIndex){
                int tmp;
                tmp = startIndex;
                startIndex = endIndex;
                endIndex = tmp;
            }
        }
        
        switch (valueType) {
            case 0: {
                dst = rm.intProps.get(destSlot);
                if(rangeMode == 0){
                    // Without a range, the copy covers every index of the slot being read,
                    // starting at 0.
                    endIndex = dst.size;
                }
                src = rm.intProps.get(srcSlot);
                for(int i = startIndex; i < endIndex; i++){
                    src.set(i,(Integer)dst.get(i));
                }
                break;
            }
            
            case 2:{
                dst = ResourceManager.getInstance().stringProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.stringProps.get(srcSlot);
                for(int i = startIndex; i < endIndex;i++){
                    // String, float and event slots all store Short elements.
                    src.set(i,(Short)dst.get(i));
                }
                break;
            }

            case 3: {
                dst = ResourceManager.getInstance().floatProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.floatProps.get(srcSlot);
                for(int i = startIndex; i < endIndex;i++){
                    src.set(i,(Short)dst.get(i));
                }
                break;
            }

            case 1: {
                dst = ResourceManager.getInstance().boolProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.boolProps.get(srcSlot);
                for(int i = startIndex; i < endIndex;i++){
                    src.set(i,(Boolean)dst.get(i));
                }
                break;
            }

            case 5: {
                dst = rm.eventProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.eventProps.get(srcSlot);
                for(int i = startIndex; i < endIndex;i++){
                    src.set(i,(Short)dst.get(i));
                }
                break;
            }

            case 6: {
                dst = rm.listProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.listProps.get(srcSlot);
                Actor actor;
                for(int i = startIndex; i < endIndex;i++){
                    // List slots hold actors, and the copy stores each actor's getRef() result
                    // rather than the actor; a null entry leaves the written slot untouched at
                    // that index.
                    actor = (Actor)dst.get(i);
                    if(actor != null)
                        src.set(i,actor.getRef());
                }
                break;
            }

            case 4: {
                dst = ResourceManager.getInstance().timerProps.get(destSlot);
                if(rangeMode == 0){
                    endIndex = dst.size;
                }
                src = rm.timerProps.get(srcSlot);
                FloatPair fp;
                for(int i = startIndex; i < endIndex;i++){
                    // Timer entries are FloatPair objects, written as their getValue() result.
                    fp = (FloatPair)dst.get(i);
                    if(fp != null)
                        src.set(i,fp.getValue());
                }
                break;
            }
        }

        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // The two range expressions follow only when rangeMode is 1, start before end.
        valueType = dataInput.readByte();
        destSlot = dataInput.readShort();
        srcSlot = dataInput.readShort();
        rangeMode = dataInput.readByte();
        
        
        if(rangeMode == 1){
            startExpr = new ValueExpression();
            endExpr = new ValueExpression();
            startExpr.read(dataInput);
            endExpr.read(dataInput);
        }
    }
}
