package unnamed;

import java.util.Calendar;

/**
 * Converts a Gregorian date (1900-01-31 to 2100-12-31) to the Chinese lunar date and gives its
 * bazi, the four pillars of year, month, day and hour.
 * <p>
 * getBaziValues returns 18 ints:
 * <ul>
 * <li>0-7: year stem, year branch, month stem, month branch, day stem, day branch, hour stem, hour
 * branch. Stems are 0-9 (甲..癸), branches 0-11 (子..亥).</li>
 * <li>8-15: the element of each of 0-7 in the same order: 0 wood 木, 1 fire 火, 2 earth 土,
 * 3 metal 金, 4 water 水.</li>
 * <li>16: how many of the five elements are missing from 8-15.</li>
 * <li>17: the element found most often in 8-15, the lowest one on a tie.</li>
 * </ul>
 * The year pillar changes on Feb 4 (立春). The month pillar changes on a fixed day per month
 * (Jan 6, Feb 4, Mar 6, Apr 5, May 6, Jun 6, Jul 7, Aug 8, Sep 8, Oct 8, Nov 7, Dec 7), taken for
 * the solar term.
 */
public class LunarCalendar {
	/**
	 * One entry per lunar year from 1900 to 2100. Bits 0-3 are the leap month (0 for none), bits
	 * 15 down to 4 mark months 1-12 that have 30 days, bit 16 marks a leap month of 30 days.
	 */
	private static final int[] LUNAR_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
		0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
		0x0d520
	};
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
	private static final String MONTH_NAMES = "正二三四五六七八九十冬腊";
	private static final String DAY_NAMES = "初一初二初三初四初五初六初七初八初九初十"
			+ "十一十二十三十四十五十六十七十八十九二十"
			+ "廿一廿二廿三廿四廿五廿六廿七廿八廿九三十";
	/** Day of the month from which each month's solar-term branch applies, Jan to Dec. */
	private static final int[] TERM_DAYS = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
	/** Element of each branch 子..亥. */
	private static final int[] BRANCH_ELEMENTS = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};

	/** Lunar year, month (1-12) and day (1-30). */
	public int year;
	public int month;
	public int day;
	/** Whether month is a leap month. */
	public boolean leap;

	private int solarYear;
	private int solarMonth;
	private int solarDay;

	/** Converts the calendar's Gregorian year, month and day. */
	public LunarCalendar(Calendar cal) {
		solarYear = cal.get(Calendar.YEAR);
		solarMonth = cal.get(Calendar.MONTH) + 1;
		solarDay = cal.get(Calendar.DATE);

		// 1900-01-31 was the first day of lunar year 1900.
		int offset = daysSince1900(solarYear, solarMonth, solarDay) - 30;
		int y = 1900;
		while (offset >= yearDays(y)) {
			offset -= yearDays(y);
			y++;
		}
		int info = LUNAR_INFO[y - 1900];
		int leapMonth = info & 0xf;
		int m = 1;
		boolean isLeap = false;
		while (true) {
			int days;
			if (isLeap) {
				days = (info & 0x10000) != 0 ? 30 : 29;
			} else {
				days = (info & (0x10000 >> m)) != 0 ? 30 : 29;
			}
			if (offset < days) {
				break;
			}
			offset -= days;
			if (isLeap) {
				isLeap = false;
				m++;
			} else if (m == leapMonth) {
				isLeap = true;
			} else {
				m++;
			}
		}
		year = y;
		month = m;
		day = offset + 1;
		leap = isLeap;
	}

	/** Days in the lunar year y, leap month included. */
	private static int yearDays(int y) {
		int info = LUNAR_INFO[y - 1900];
		int days = 348;
		for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
			if ((info & bit) != 0) {
				days++;
			}
		}
		if ((info & 0xf) != 0) {
			days += (info & 0x10000) != 0 ? 30 : 29;
		}
		return days;
	}

	/** Days from 1900-01-01 to the given Gregorian date. */
	private static int daysSince1900(int y, int m, int d) {
		if (m < 3) {
			y--;
			m += 12;
		}
		return 365 * y + y / 4 - y / 100 + y / 400 + (153 * (m - 3) + 2) / 5 + d - 693902;
	}

	/** The lunar date as stem-branch year, month and day, e.g. "庚午年闰五月初一" or "甲辰年腊月三十". */
	@Override
	public String toString() {
		int i = year - 4;
		return "" + STEMS.charAt(i % 10) + BRANCHES.charAt(i % 12) + "年" + (leap ? "闰" : "")
				+ MONTH_NAMES.charAt(month - 1) + "月" + DAY_NAMES.substring((day - 1) * 2, day * 2);
	}

	/** The zodiac animal of the lunar year. */
	public String getZodiac() {
		return String.valueOf(ANIMALS.charAt((year - 4) % 12));
	}

	/** The four pillars of the calendar's date and the hour period 0-11, e.g. "庚午 辛巳 甲子 庚午". */
	public String getBazi(int hourPeriod) {
		int[] v = getBaziValues(solarMonth, solarDay, hourPeriod);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 8; i += 2) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(STEMS.charAt(v[i])).append(BRANCHES.charAt(v[i + 1]));
		}
		return sb.toString();
	}

	/**
	 * The bazi values (see the class comment) of the Gregorian month 1-12 and day in the calendar's
	 * year, and the hour period 0-11 (0 is 子, 23:00-00:59).
	 */
	public int[] getBaziValues(int month, int day, int hourPeriod) {
		int[] v = new int[18];
		int y = solarYear;
		if (month < 2 || (month == 2 && day < 4)) {
			y--;
		}
		v[0] = (y - 4) % 10;
		v[1] = (y - 4) % 12;
		// 五虎遁: the 寅 month stem follows from the year stem.
		v[3] = (day >= TERM_DAYS[month - 1] ? month : month + 11) % 12;
		v[2] = (v[0] % 5 * 2 + 2 + (v[3] + 10) % 12) % 10;
		// 1900-01-01 was a 甲戌 day.
		int n = daysSince1900(solarYear, month, day);
		v[4] = n % 10;
		v[5] = (n + 10) % 12;
		// 五鼠遁: the 子 hour stem follows from the day stem.
		v[6] = (v[4] % 5 * 2 + hourPeriod) % 10;
		v[7] = hourPeriod;

		int[] counts = new int[5];
		for (int i = 0; i < 8; i++) {
			v[8 + i] = i % 2 == 0 ? v[i] / 2 : BRANCH_ELEMENTS[v[i]];
			counts[v[8 + i]]++;
		}
		for (int e = 0; e < 5; e++) {
			if (counts[e] == 0) {
				v[16]++;
			}
			if (counts[e] > counts[v[17]]) {
				v[17] = e;
			}
		}
		return v;
	}
}
