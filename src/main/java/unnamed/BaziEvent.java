/*
 * Parses a yyyyMMddHH string from the string table and uses LunarCalendar to derive lunar values
 * for that moment, writing them into numbered scale slots on rm. read fills all slot numbers and
 * then slotExpr. execute evaluates slotExpr to find the text, fills the birth slots, then calls
 * getBaziValues again for the current clock time to fill fortuneSlot. Any parse or lookup failure
 * is caught and printed, which leaves the remaining slots unwritten, and cb.proceed still runs.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaziEvent extends ActionBase{
	public short lunarYearSlot;
	public short lunarMonthSlot;
	public short lunarDaySlot;
	public short hourBranchSlot;
	public short baziSlot0;
	public short baziSlot1;
	public short baziSlot2;
	public short baziSlot3;
	public short baziSlot4;
	public short baziSlot5;
	public short baziSlot6;
	public short baziSlot7;
	public short baziSlot8;
	public short baziSlot9;
	public short baziSlot10;
	public short baziSlot11;
	public short baziSlot12;
	public short baziSlot13;
	public short baziSlot14;
	public short baziSlot15;
	public short baziSlot16;
	public short baziSlot17;
	public short yearSlot;
	public short monthSlot;
	public short daySlot;
	public short hourSlot;
	public short fortuneSlot;
	/**
	 * Evaluated against the actor to give the string-table index of the date text.
	 */
	public DynamicValue slotExpr;

	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
			short index = (short)this.slotExpr.evaluate(ctx.actor);
			String string = ResourceManager.getInstance().strings[index];
			System.out.println("this is bazi Event:" + index + " " + string);
			SimpleDateFormat format = null;
			format = new SimpleDateFormat("yyyyMMddHH");
			Calendar calendar = Calendar.getInstance();
			// Captures the current time before the calendar is overwritten by the parsed date, so
			// it can be restored for the fortune step.
			Date date = calendar.getTime();
			try{
				calendar.setTime(format.parse(string));
				int getYear = calendar.get(Calendar.YEAR);
				int getMonth = calendar.get(Calendar.MONTH) + 1;
				int getDay = calendar.get(Calendar.DATE);
				int getHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
				int getHour = calendar.get(Calendar.HOUR);
				
				// index of the two-hour period the birth hour falls into
				getHourOfDay = (getHourOfDay + 1) / 2 % 12;
				// getHourOfDay now holds the period in 0..11. For example, hour 23 gives (23+1)/2
				// % 12 = 0, hour 0 gives 0, hours 1 and 2 give 1, and hour 13 gives 7.
				LunarCalendar lunar;
				lunar = new LunarCalendar(calendar);
				System.out.println("农历的日期【"+lunar.toString() + "】");
				System.out.println("八字【" + lunar.getBazi(getHourOfDay) + "】");
				// getBaziValues must return at least 18 values, because indices 0 to 17 are copied
				// into baziSlot0 to baziSlot17 below.
				int[] bazi  = lunar.getBaziValues(getMonth, getDay, getHourOfDay);
				
				rm.setScale(lunarYearSlot, (float)lunar.year);//生辰八字
				rm.setScale(lunarMonthSlot, (float)lunar.month);
				rm.setScale(lunarDaySlot, (float)lunar.day);
				rm.setScale(this.hourBranchSlot, getHourOfDay);
				rm.setScale(baziSlot0, bazi[0]);
				rm.setScale(baziSlot1, bazi[1]);
				rm.setScale(baziSlot2, bazi[2]);
				rm.setScale(baziSlot3, bazi[3]);
				rm.setScale(baziSlot4, bazi[4]);
				rm.setScale(baziSlot5, bazi[5]);
				rm.setScale(baziSlot6, bazi[6]);
				rm.setScale(baziSlot7, bazi[7]);
				rm.setScale(baziSlot8, bazi[8]);
				rm.setScale(baziSlot9, bazi[9]);
				rm.setScale(baziSlot10, bazi[10]);
				rm.setScale(baziSlot11, bazi[11]);
				rm.setScale(baziSlot12, bazi[12]);
				rm.setScale(baziSlot13, bazi[13]);
				rm.setScale(baziSlot14, bazi[14]);
				rm.setScale(baziSlot15, bazi[15]);
				rm.setScale(baziSlot16, bazi[16]);
				rm.setScale(baziSlot17, bazi[17]);
				
				// Gregorian year, month (1-based after the +1 above) and day of the parsed date.
				rm.setScale(yearSlot, (float)getYear);
				rm.setScale(monthSlot, (float)getMonth);
				rm.setScale(daySlot, (float)getDay);
				
				// Stores the raw 0 to 23 hour of the parsed date, while hourBranchSlot received
				// the reduced period.
				rm.setScale(hourSlot, (float)calendar.get(Calendar.HOUR_OF_DAY));
				
				// Restores the captured current time. The hour period passed on is still the one
				// from the parsed date, and only element 1 of the result is stored.
				calendar.setTime(date);
				LunarCalendar currentLunar = new LunarCalendar(calendar);
				getYear = calendar.get(Calendar.YEAR);
				getMonth = calendar.get(Calendar.MONTH) + 1;
				getDay = calendar.get(Calendar.DATE);
				int currentHour = calendar.get(Calendar.HOUR);
				 
				System.out.println("cur time:" + getYear + " " + getMonth  + " " + getDay  + " " + currentHour);
				int[] currentBazi  = currentLunar.getBaziValues(getMonth, getDay, getHourOfDay);
				rm.setScale(fortuneSlot, currentBazi[1]);
				
				System.out.println("农历生肖【" + lunar.getZodiac() + "】");
			}catch(Exception e){
				e.printStackTrace();
			}
			
			
			cb.proceed();
			return;
	}

	@Override
	public void read(DataInput stream) {
		lunarYearSlot = stream.readShort();
		lunarMonthSlot = stream.readShort();
		lunarDaySlot = stream.readShort();
		hourBranchSlot = stream.readShort();
		// Slot numbers arrive in the stream order 0, 2, 4, 6, 1, 3, 5, 7, 8, 10, 12, 14, 9, 11,
		// 13, 15, 17, 16, so these assignments must keep that order to match the data.
		baziSlot0 = stream.readShort();
		baziSlot2 = stream.readShort();
		baziSlot4 = stream.readShort();
		baziSlot6 = stream.readShort();
		baziSlot1 = stream.readShort();
		baziSlot3 = stream.readShort();
		baziSlot5 = stream.readShort();
		baziSlot7 = stream.readShort();
		baziSlot8 = stream.readShort();
		baziSlot10 = stream.readShort();
		baziSlot12 = stream.readShort();
		baziSlot14 = stream.readShort();
		baziSlot9 = stream.readShort();
		baziSlot11 = stream.readShort();
		baziSlot13 = stream.readShort();
		baziSlot15 = stream.readShort();
		baziSlot17 = stream.readShort();
		baziSlot16 = stream.readShort();
		yearSlot = stream.readShort();
		monthSlot = stream.readShort();
		daySlot = stream.readShort();
		hourSlot = stream.readShort();
		fortuneSlot = stream.readShort();//cur time for fortune
		
		// slotExpr comes last in the record, after all 27 slot shorts.
		slotExpr = new DynamicValue();
		slotExpr.read(stream);
		return;
	}
}
