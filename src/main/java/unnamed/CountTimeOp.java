/*
 * Builds two date-time strings from scale values and passes them, with the output and result slot
 * indices, to the native time bridge's nativeCountTime. Every start and end field holds a scale
 * slot index rather than the value itself; execute reads each one through getScale and truncates
 * it to an int. The action then continues the chain without reading anything back.
 */
package unnamed;

public class CountTimeOp extends ActionBase {

    public int startYear;
    public int startMonth;
    public int startDay;
    public int startHour;
    public int startMinute;
    public int startSecond;
    
    public int endYear;
    public int endMonth;
    public int endDay;
    public int endHour;
    public int endMinute;
    public int endSecond;
    
    public int outVar1;
    public int outVar2;
    public int outVar3;
    public int resultSlot;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {
        String stringStartTime;
        String stringEndTime;
        // Parts are joined as year-month-day hour:minute:second with no zero padding, so a month
        // of 3 appears as 3, not 03.
        stringStartTime = ((int)rm.getScale(startYear))+"-"+((int)rm.getScale(startMonth))+"-"+((int)rm.getScale(startDay))+" "+
                         ((int)rm.getScale(startHour))+":"+((int)rm.getScale(startMinute))+":"+((int)rm.getScale(startSecond));
        stringEndTime = ((int)rm.getScale(endYear))+"-"+((int)rm.getScale(endMonth))+"-"+((int)rm.getScale(endDay))+" "+
                         ((int)rm.getScale(endHour))+":"+((int)rm.getScale(endMinute))+":"+((int)rm.getScale(endSecond));
        TimeBridge.getIns().nativeCountTime(stringStartTime,stringEndTime,outVar1,outVar2,outVar3,resultSlot);

        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // The stream stores the six end fields before the six start fields, followed by the three
        // output indices and the result index, and the reads must follow that order.
        endYear = dataInput.readShort();
        endMonth = dataInput.readShort();
        endDay = dataInput.readShort();
        endHour = dataInput.readShort();
        endMinute = dataInput.readShort();
        endSecond = dataInput.readShort();
        startYear = dataInput.readShort();
        startMonth = dataInput.readShort();
        startDay = dataInput.readShort();
        startHour = dataInput.readShort();
        startMinute = dataInput.readShort();
        startSecond = dataInput.readShort();
        outVar1 = dataInput.readShort();
        outVar2 = dataInput.readShort();
        outVar3 = dataInput.readShort();        
        
        resultSlot = dataInput.readShort();
    }
}
