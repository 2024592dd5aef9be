/*
 * Runs a block of actions once per element of a typed property slot, exposing each element to the
 * block through scale values, flags or sprites. It extends ActionCallback, so super.execute runs
 * the block that readBlock loaded, and o.proceed continues the outer chain only after the whole
 * loop. The range covers the full slot or, with rangeMode 1, two bounds evaluated against the
 * context actor, with the end exclusive. Any other rangeMode leaves both bounds at 0, so the block
 * never runs.
 */
package unnamed;

public class TableLoop extends ActionCallback {

    public int tableSlot;
    public int indexVar;
    public int valueVar;
    public int valueVar2;
    public ValueExpression startExpr;
    public ValueExpression endExpr;
    
    public int valueType = 0;
    public byte rangeMode = 0;


    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {
        PropertySlot s;
        int startIndex = 0;
        int endIndex = 0;
        
        if(rangeMode == 1){
            startIndex = startExpr.evaluate(ctx.actor);
            endIndex = endExpr.evaluate(ctx.actor);

            // Reversed bounds are swapped, so a start of 4 and an end of 1 visit indices 1, 2 and
            // 3.
            if(startIndex > endIndex){
                int tmp;
                tmp = startIndex;
                startIndex = endIndex;
                endIndex = tmp;
            }
        }
        
        switch (valueType) {
            case 0: {
                s = rm.intProps.get(tableSlot);
                
                if(rangeMode == 0){
                    // endIndex is fixed before the loop starts, so a block that adds or removes
                    // entries does not change how many iterations run.
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    // Each pass writes the index and the element before calling the block, so the
                    // block always sees the current pair.
                    rm.setScale(indexVar,(float)i);
                    // Int elements pass through float, which holds integers exactly only up to
                    // 2^24 in magnitude.
                    rm.setScale(valueVar,(float)((Integer)s.get(i)).intValue());
                    
                    super.execute(rm,ctx,o);
                }
                break;
            }
            
            case 2:{
                s = ResourceManager.getInstance().stringProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    rm.setScale(indexVar,(float)i);
                    rm.setScale(valueVar,(float)((Short)s.get(i)).shortValue());
                    super.execute(rm,ctx,o);
                }
                break;
            }
            
            case 3:{
                s = ResourceManager.getInstance().floatProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    rm.setScale(indexVar,(float)i);
                    rm.setScale(valueVar,(float)((Short)s.get(i)).shortValue());
                    super.execute(rm,ctx,o);
                }
                break;
            }
            
            case 1:{
                s = ResourceManager.getInstance().boolProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    rm.setScale(indexVar,(float)i);
                    // Boolean elements go into the flags array at valueVar rather than into a
                    // scale value.
                    rm.flags[valueVar] = ((Boolean)s.get(i)).booleanValue();
                    super.execute(rm,ctx,o);
                }
                break;
            }
            
            case 5:{
                s = ResourceManager.getInstance().eventProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    rm.setScale(indexVar,(float)i);
                    rm.setScale(valueVar,(float)((Short)s.get(i)).shortValue());
                    super.execute(rm,ctx,o);
                }
                break;
            }
        
            case 6:{
                s = ResourceManager.getInstance().listProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                for(int i = startIndex; i < endIndex;i++){
                    rm.setScale(indexVar,(float)i);
                    // List elements are actors, placed into the sprites array at valueVar.
                    rm.sprites[valueVar] = (Actor)s.get(i);
                    
                    super.execute(rm,ctx,o);
                }
                break;
            }
            
            case 4:{
                s = ResourceManager.getInstance().timerProps.get(tableSlot);
                
                if(rangeMode == 0){
                    endIndex = s.size;
                }

                FloatPair val;
                for(int i = startIndex; i < endIndex;i++){
                    val = (FloatPair)s.get(i);
                    // Timer pairs are split across two scale slots, x in valueVar and y in
                    // valueVar2; this case does not set indexVar.
                    rm.setScale(valueVar,val.x);
                    rm.setScale(valueVar2,val.y);
                    super.execute(rm,ctx,o);
                }
                break;
            }
        }

        // Runs once after the loop, even when the range is empty.
        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // The block's actions come first in the stream, ahead of this loop's own fields.
        super.readBlock(dataInput);
        
        valueType = dataInput.readByte();
        // The byte is masked, as in TableWrite, so 0xC8 gives slot 200.
        tableSlot = dataInput.readByte() & 0xFF;
        indexVar = dataInput.readShort();
        valueVar = dataInput.readShort();
        valueVar2 = dataInput.readShort();
        // rangeMode 1 adds two expressions, start then end.
        rangeMode = dataInput.readByte();
        
        if(rangeMode == 1){
            startExpr = new ValueExpression();
            endExpr = new ValueExpression();
            startExpr.read(dataInput);
            endExpr.read(dataInput);
        }
    }

}
