package app.bean;

import java.util.Date;
import java.util.GregorianCalendar;

import android.icu.util.ChineseCalendar;

/**
 * 农历: turns a Gregorian date into its Chinese lunar day for the calendar grid, and names a
 * year's zodiac animal and its stem-branch (干支). The conversion is ICU's ChineseCalendar.
 */
public class LunarCalendar {

	private static final String[] CHINESE_NUMBER = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二" };
	private static final String[] MONTH_NAME = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] DAY_PREFIX = { "初", "十", "廿", "三" };
	private static final String[] GAN = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	private static final String[] ZHI = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	private static final String[] ANIMALS = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };

	/**
	 * The leap month (1 to 12) of the lunar year of the last date passed to getLunarDate, or 0
	 * when that year has none.
	 */
	public int leapMonth = 0;

	/**
	 * month is 1-based; 0 and 13 roll into the year before and after. With isDay false the result
	 * is the lunar day ("初二", "廿三"), or the month name ("正月", "闰四月") on its first day; with
	 * isDay true it is the month and the day ("腊月初八").
	 */
	public String getLunarDate(int year, int month, int day, boolean isDay) {
		Date date = new GregorianCalendar(year, month - 1, day, 12, 0).getTime();
		ChineseCalendar lunar = new ChineseCalendar(date);
		int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
		int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		leapMonth = findLeapMonth(lunar);
		String monthName = (leap ? "闰" : "") + MONTH_NAME[lunarMonth - 1] + "月";
		if (isDay) {
			return monthName + dayName(lunarDay);
		}
		return lunarDay == 1 ? monthName : dayName(lunarDay);
	}

	/** The zodiac animal of the given year, e.g. 2024 gives "龙". */
	public String animalsYear(int year) {
		return ANIMALS[mod(year - 4, 12)];
	}

	/** The stem-branch name of the given year, e.g. 2024 gives "甲辰". */
	public String cyclical(int year) {
		return GAN[mod(year - 4, 10)] + ZHI[mod(year - 4, 12)];
	}

	private static String dayName(int day) {
		if (day == 10) {
			return "初十";
		}
		if (day == 20) {
			return "二十";
		}
		if (day == 30) {
			return "三十";
		}
		return DAY_PREFIX[day / 10] + CHINESE_NUMBER[day % 10 - 1];
	}

	private static int findLeapMonth(ChineseCalendar lunar) {
		ChineseCalendar cursor = (ChineseCalendar) lunar.clone();
		int lunarYear = cursor.get(ChineseCalendar.EXTENDED_YEAR);
		cursor.set(ChineseCalendar.DAY_OF_MONTH, 1);
		// Back to the first month of this lunar year, then walk every month of it.
		while (cursor.get(ChineseCalendar.MONTH) != 0 || cursor.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
			cursor.add(ChineseCalendar.MONTH, -1);
		}
		while (cursor.get(ChineseCalendar.EXTENDED_YEAR) == lunarYear) {
			if (cursor.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
				return cursor.get(ChineseCalendar.MONTH) + 1;
			}
			cursor.add(ChineseCalendar.MONTH, 1);
		}
		return 0;
	}

	private static int mod(int value, int n) {
		return ((value % n) + n) % n;
	}
}
