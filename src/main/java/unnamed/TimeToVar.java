/*
 * Passes five slot indices, read as shorts in the order year, month, day, hour, minute, to the
 * native time bridge's nativeTimeToVar, and then continues the chain; the bridge alone produces
 * the values.
 */
package unnamed;

public class TimeToVar extends ActionBase {

    public int yearVar;
    public int monthVar;
    public int dayVar;
    public int hourVar;
    public int minuteVar;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {

        TimeBridge.getIns().nativeTimeToVar(yearVar,monthVar,dayVar,hourVar,minuteVar);
        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        yearVar = dataInput.readShort();
        monthVar = dataInput.readShort();
        dayVar = dataInput.readShort();
        hourVar = dataInput.readShort();
        minuteVar = dataInput.readShort();
    }
}
