/*
 * Writes today's year, month and day from the default Calendar into three scale slots on rm and
 * continues; read takes the three slot numbers as shorts in the same order.
 */
package unnamed;

import java.util.Calendar;

public class DateEvent extends ActionBase{
	public short yearSlot;
	public short monthSlot;
	public short daySlot;
	
	 @Override
	 public void execute(ResourceManager rm, EventContext ctx,
		      ActionCallback cb) {
		
            Calendar calendar = Calendar.getInstance();
		    int year = calendar.get(Calendar.YEAR);
    	    // Calendar.MONTH is zero-based, so adding 1 stores January as 1.
    	    int month = calendar.get(Calendar.MONTH) + 1;
    	    int day = calendar.get(Calendar.DATE);
    	    
    	    rm.setScale(yearSlot, (float)year);
    	    rm.setScale(monthSlot, (float)month);
    	    rm.setScale(daySlot, (float)day);
    	    System.out.println(year + " " + month  + " " + day);
    	    cb.proceed();
		 return;
	 }
	 
	 @Override
	 public void read(DataInput stream) {
		 yearSlot = stream.readShort();
		 monthSlot = stream.readShort();
		 daySlot = stream.readShort();
		return;
	 }
}
