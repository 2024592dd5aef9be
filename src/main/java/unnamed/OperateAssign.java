/*
 * Applies an add, subtract or assign step between two timers in the resource manager, writes the
 * target back, and continues the chain.
 */
package unnamed;

public class OperateAssign extends ActionBase {
    public int targetVar;
    public int sourceVar;
    public int reserved;
    public int opType;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {
        System.out.println("this is operatTime and time");
        long t1 = ResourceManager.getInstance().getTimer(this.targetVar);
        long t2 = ResourceManager.getInstance().getTimer(this.sourceVar);
        System.out.println("加减代入运算1:" + this.targetVar + " "+sourceVar+" " + t1 + " " + t2 + " " + opType);

        // opType 0 adds the source timer to the target, 1 subtracts it and 2 copies it; other
        // codes leave t1 as read, so the target is rewritten with its own value. With t1 at 10 and
        // t2 at 4, mode 1 stores 6.
        switch (this.opType) {
            
            case 0:
                t1 += t2;
                break;

            case 1:
                t1 -= t2;
                break;

            case 2:
                t1 = t2;
                break;
                
        }
        ResourceManager.getInstance().setTimer(this.targetVar, t1);
        System.out.println("加减代入运算2:" + this.targetVar + " "+sourceVar+" " + t1 + " " + t2 + " " + opType);
        callback.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // The op code comes first in the stream, ahead of the target, source and reserved shorts.
        this.opType = dataInput.readShort();
        this.targetVar = dataInput.readShort();
        this.sourceVar = dataInput.readShort();
        this.reserved = dataInput.readShort();
    }
}
