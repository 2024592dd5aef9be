/*
 * Picks a random value between two scale values and finds which entry of a weight list covers it,
 * writing the value and the entry index to scale slots. Weights come from an int property slot,
 * and each non-zero weight claims the next run of consecutive values, starting at 1.
 */
package unnamed;

import java.util.Random;

public class RandomRangePick extends ActionBase {
    public int unusedSlot;
    public int weightSlot;
    public int minVar;
    public int maxVar;

    public int resultVar;
    public int resultIndexVar;
   
    public static boolean inRange(int value, int start, int end)
    {
        return value >= start && value <= end;
    }
    
    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {
        boolean found = false;
        int minValue = (int)rm.getScale(minVar);
        int maxValue = (int)rm.getScale(maxVar);
        // The modulus is maxValue - minValue, so maxValue must exceed minValue; the result runs
        // from minValue up to maxValue - 1 and never reaches maxValue.
        int pickValue = (Math.abs((new Random()).nextInt()) % (maxValue-minValue) + minValue); 
        int weightTotal = 0;
        int[] value;
        
        PropertySlot s= rm.intProps.get(weightSlot);
        
        for(int i = 0;i < s.size;i++){
            weightTotal += (Integer)s.get(i);
        }
        
        // Value runs start at 1, so a pick of 0 is moved to 1, and anything past the weight total
        // is clamped to the total so it lands in the last run.
        if(pickValue == 0){
            pickValue++;
        }

        if(pickValue > weightTotal)
            pickValue = weightTotal;
        
        weightTotal = 0;
        
        // each non-zero weight covers the next run of consecutive values; find the run holding pickValue
        for(int i = 0; i < s.size;i++){
            if((Integer)s.get(i) == 0) continue;
            
            // With weights 0, 3, 2, index 1 covers 1 to 3 and index 2 covers 4 to 5, so a pick of
            // 4 gives index 2; weightTotal ends each pass at the run's last value.
            IntRange range = new IntRange(++weightTotal,((Integer)s.get(i)).intValue());
            value = range.toArray();
            weightTotal = value[((Integer)s.get(i)).intValue() - 1];
            
            if(inRange(pickValue,value[0],value[value.length - 1])){
                found = true;
                rm.setScale(resultIndexVar,(float)i);
                break;
            }
        }
        
        // The value is written even when no run matched, in which case resultIndexVar keeps
        // whatever it held before.
        rm.setScale(resultVar,(float)pickValue);
        
        if(found == false){
            System.out.println("未得到匹配值，请检查错误");
        }

        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // The stream order differs from the field order: the result slots come before the min and
        // max slots.
        unusedSlot = dataInput.readShort();        
        weightSlot = dataInput.readShort();        
        resultVar = dataInput.readShort();        
        resultIndexVar = dataInput.readShort();        
        minVar = dataInput.readShort();        
        maxVar = dataInput.readShort();        
    }
}
