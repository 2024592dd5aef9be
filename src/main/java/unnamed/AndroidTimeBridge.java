package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Time from the device's calendar into the script: each call reads the variables whose indices it
 * is given and writes the variables or the timer named last.
 */
public class AndroidTimeBridge extends TimeBridge {

	static int var(int index) {
		return (int) ResourceManager.getInstance().getScale(index);
	}

	static void set(int index, int value) {
		ResourceManager.getInstance().setScale(index, value);
	}

	/**
	 * The span from start to end ("y-M-d H:m:s"): whole days, then hours and minutes left, and 1
	 * in the result when the end is not before the start, else 0.
	 */
	@Override
	public void nativeCountTime(String start, String end, int minutes, int hours, int days,
			int result) {
		SimpleDateFormat format = new SimpleDateFormat("y-M-d H:m:s");
		try {
			long span = (format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
			set(result, span >= 0 ? 1 : 0);
			span = Math.abs(span);
			set(days, (int) (span / 1440));
			set(hours, (int) (span / 60 % 24));
			set(minutes, (int) (span % 60));
		} catch (ParseException e) {
			Log2.log("bad time " + start + " " + end);
		}
	}

	/** Now: year, month (1-12), day, hour and minute. */
	@Override
	public void nativeTimeToVar(int year, int month, int day, int hour, int minute) {
		Calendar now = Calendar.getInstance();
		set(year, now.get(Calendar.YEAR));
		set(month, now.get(Calendar.MONTH) + 1);
		set(day, now.get(Calendar.DATE));
		set(hour, now.get(Calendar.HOUR_OF_DAY));
		set(minute, now.get(Calendar.MINUTE));
	}

	/** Today at the time in the variables, into the timer. */
	@Override
	public void nativeVarToTimeDayTime(int hour, int minute, int second, int millis, int timer) {
		ResourceManager.getInstance().setTimer(timer, at(Calendar.getInstance(), hour, minute,
				second) + var(millis));
	}

	/** This week's day (1 Sunday to 7 Saturday) at the time in the variables, into the timer. */
	@Override
	public void nativeVarToWeekTime(int weekDay, int hour, int minute, int second, int millis,
			int timer) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_WEEK, var(weekDay));
		ResourceManager.getInstance().setTimer(timer, at(c, hour, minute, second) + var(millis));
	}

	/** This month's day at the time in the variables, into the timer. */
	@Override
	public void nativeVarToMonthTime(int monthDay, int hour, int minute, int second, int millis,
			int timer) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, var(monthDay));
		ResourceManager.getInstance().setTimer(timer, at(c, hour, minute, second) + var(millis));
	}

	/** The date and time in the variables, that many days on, into the timer. */
	@Override
	public void nativeVarToSpecialDay(int year, int month, int day, int hour, int minute,
			int second, int days, int timer) {
		Calendar c = Calendar.getInstance();
		c.set(var(year), var(month) - 1, var(day));
		c.add(Calendar.DATE, var(days));
		ResourceManager.getInstance().setTimer(timer, at(c, hour, minute, second));
	}

	/** The calendar's day at the time in the variables, in milliseconds. */
	static long at(Calendar c, int hour, int minute, int second) {
		c.set(Calendar.HOUR_OF_DAY, var(hour));
		c.set(Calendar.MINUTE, var(minute));
		c.set(Calendar.SECOND, var(second));
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
