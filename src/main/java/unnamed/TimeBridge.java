/*
 * Abstract bridge for time-related native calls that take calendar fields such as year, month,
 * day, hour, minute, second and milliseconds, plus a timer or result int. The instance comes from
 * the platform factory on the first getIns call and is reused afterwards. Every method besides
 * getIns is abstract, so a platform subclass must implement all six.
 */
package unnamed;

public abstract class TimeBridge {
	private static TimeBridge ins;

	public static TimeBridge getIns() {
		if(ins == null) {
			ins = Platform.getInstance().createTimeBridge();
		}
		return ins;
	}
	public abstract void nativeCountTime(String start, String end, int minutes,
            int hours, int days, int result);
	public abstract void nativeTimeToVar(int year,int month, int day, int hour,
                                         int minute);
	public abstract void nativeVarToMonthTime(int monthDay, int hour, int minute,
                                              int second, int millis, int timer);
	public abstract void nativeVarToSpecialDay(int year, int month, int day,
                                               int hour, int minute, int second, int days, int timer);
	public abstract void nativeVarToTimeDayTime(int hour, int minute, int second,
                                                int millis, int timer);
	public abstract void nativeVarToWeekTime(int weekDay, int hour, int minute,
                                             int second, int millis, int timer);

}
