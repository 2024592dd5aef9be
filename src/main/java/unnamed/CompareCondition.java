/*
 * Evaluates a condition by comparing two timer values from the resource manager under an operator
 * code. check reads the timers at leftSlot and rightSlot and passes them to compare, whose boolean
 * becomes the condition's result.
 */
package unnamed;

public class CompareCondition extends ConditionBase {

    public int leftSlot;
    public int operator;
    public int rightSlot;
    public int extraValue = 0;
    

    /**
     * The operator is a single byte between two short slot indices.
     */
    @Override
    public void read(DataInput reader) {
        leftSlot = reader.readShort();
        operator = reader.readByte();
        rightSlot = reader.readShort();        
        extraValue = reader.readInt();
    }
    
    /**
     * Returns true when the relation named by ope holds: 0 is a >= b, 1 is a <= b, 2 is a > b, 3
     * is a < b, 4 is equality and 5 is inequality. Any other code returns false. For example, a =
     * 5 and b = 3 with ope 2 give true.
     */
    public boolean compare(long a,int ope,long b)
    {
        boolean result = true;
        switch (ope) {
            case 0:
                System.out.println("a:" + a + "  b:" + b);
                if(a < b) result = false;
                break;

            case 1:
                if(a > b) result = false;
                break;

            case 2:
                if(a <= b) result = false;
                break;

            case 3:
                if(a >= b) result = false;
                break;

            case 4:
                if(a != b) result = false;
                break;

            case 5:
                if(a == b) result = false;
                break;
                
            default:
                result = false;
        }
        return result;
    }

    /**
     * Both operands come from the timer store, so the slot indices refer to timers, not to scale
     * values.
     */
    @Override
    public boolean check(ResourceManager resources, EventContext context, ActionCallback callback) {
        long right = resources.getTimer(rightSlot);
        System.out.println("compare:" + resources.getTimer(leftSlot) + " " + resources.getTimer(rightSlot) + " " + operator);
        boolean result = compare(resources.getTimer(leftSlot),operator,right);
        System.out.println("result:" + result);
        return result;
    }
}
