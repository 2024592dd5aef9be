/*
 * Writes time values into script variables. read takes a mode short, then the variable indices
 * that modes 0 to 3 need, then a result index for every mode. For modes 0 to 3, execute hands
 * these indices to the native time bridge. Modes 4 and 5 instead store a timestamp in the timer at
 * the result index. Any other mode only continues the script.
 */
package unnamed;

public class TimeSetCommand extends ActionBase {
	
	@Override
	public void read(DataInput dr){
		// Example: data 4 then 7 gives mode 4 and resultVar 7, so execute stores the current
		// wall-clock time in timer 7.
		mode = dr.readShort();
		
		// Modes 4, 5 and any other value read no extra fields, so their data is only the mode and
		// the result index.
		switch (mode) {
		case 0:
			
			dayHourVar = dr.readShort();
			dayMinuteVar = dr.readShort();
			daySecondVar = dr.readShort();
			dayMillisVar = dr.readShort();
			
			break;
		case 1:
			
			weekDayVar = dr.readShort();
			weekHourVar = dr.readShort();
			weekMinuteVar = dr.readShort();
			weekSecondVar = dr.readShort();
			weekdayValueVar = dr.readShort();

			break;
		case 2:

			monthDayVar = dr.readShort();
			monthHourVar =  dr.readShort();
			monthMinuteVar =  dr.readShort();
			monthSecondVar =  dr.readShort();
			monthValueVar =  dr.readShort();
			
			break;
		case 3:

			specialYearVar = dr.readShort();
			specialMonthVar = dr.readShort();
			specialDayVar = dr.readShort();
			specialHourVar = dr.readShort();
			specialMinuteVar = dr.readShort();
			specialSecondVar = dr.readShort();
			specialDaysVar =  dr.readShort();
			
			break;
		default:
			break;
		}

		// The result index follows any mode-specific fields in every mode, so the stream stays
		// aligned for the next command.
		resultVar = dr.readShort();
		
	}


	@Override
	public void execute(ResourceManager resmgr, EventContext evtctx, ActionCallback callback) {
		
		switch (mode) {
		case 0:
			// The bridge receives the variable indices themselves, not their values.
			TimeBridge.getIns().nativeVarToTimeDayTime(dayHourVar, dayMinuteVar, daySecondVar, dayMillisVar, resultVar);
			break;
		case 1:
			TimeBridge.getIns().nativeVarToWeekTime(weekDayVar, weekHourVar, weekMinuteVar, weekSecondVar, weekdayValueVar, resultVar);
			break;
		case 2:
			TimeBridge.getIns().nativeVarToMonthTime(monthDayVar, monthHourVar, monthMinuteVar, monthSecondVar, monthValueVar, resultVar);
			break;
		case 3:
			TimeBridge.getIns().nativeVarToSpecialDay(specialYearVar, specialMonthVar,
					specialDayVar, specialHourVar, specialMinuteVar, specialSecondVar, specialDaysVar, resultVar);
			break;
		case 4:
			// System.currentTimeMillis gives milliseconds since the Unix epoch.
			ResourceManager.getInstance().setTimer(resultVar, System.currentTimeMillis());
			System.out.println("LOCALTIME:" + resultVar + " " + ResourceManager.getInstance().getTimer(resultVar));
			break;
		case 5:
			// Mode 5 copies the manager's lastTime field instead of reading the clock.
			ResourceManager.getInstance().setTimer(resultVar, ResourceManager.getInstance().lastTime);
			break;
		default:
			break;
		}
		
		callback.proceed();
	}
	
	public int mode;

	public int dayHourVar;
	public int dayMinuteVar;
	public int daySecondVar;
	public int dayMillisVar;

	public int weekDayVar;
	public int weekHourVar;
	public int weekMinuteVar;
	public int weekSecondVar;
	public int weekdayValueVar;
	
	public int monthDayVar;
	public int monthHourVar;
	public int monthMinuteVar;
	public int monthSecondVar;
	public int monthValueVar;

	public int specialYearVar;
	public int specialMonthVar;
	public int specialDayVar;
	public int specialHourVar;
	public int specialMinuteVar;
	public int specialSecondVar;
	public int specialDaysVar;

	public int resultVar;
	
}
