package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers for the screens, in the device's time zone. A date value may be epoch milliseconds
 * (a number, or its digits as text) or text such as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd" or "yyyy-MM"; formatting text that is none of these gives the text back.
 */
public class DateUtil {

	private static final String DAY = "yyyy-MM-dd";
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DAY, "yyyy-MM", "HH:mm" };
	private static final String[] WEEK_NAMES = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** The value as a Date, or null if it is none of the forms above. */
	static Date toDate(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof Number) {
			return new Date(((Number) value).longValue());
		}
		String text = value.toString().trim();
		if (text.matches("-?\\d{9,}")) {
			return new Date(Long.parseLong(text));
		}
		for (String pattern : PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				return format.parse(text);
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	private static Calendar toCalendar(Object value) {
		Date date = toDate(value);
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/** Now, in the given pattern. */
	public static String format(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static String formatNow(String pattern) {
		return format(pattern);
	}

	public static String formatCurrent(String pattern) {
		return format(pattern);
	}

	public static String getCurrentDate(String pattern) {
		return format(pattern);
	}

	public static String currentTime(String pattern) {
		return format(pattern);
	}

	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	public static String formatPattern(long millis, String pattern) {
		return format(millis, pattern);
	}

	public static String format(Calendar calendar, String pattern) {
		return new SimpleDateFormat(pattern).format(calendar.getTime());
	}

	/**
	 * The value in the pattern (yyyy-MM-dd when null). Null gives "", text that is no date is
	 * given back as it is.
	 */
	public static String formatDate(Object value, String pattern) {
		if (value == null) {
			return "";
		}
		Date date = toDate(value);
		if (date == null) {
			return value.toString();
		}
		return new SimpleDateFormat(pattern == null ? DAY : pattern).format(date);
	}

	public static String formatDate(Object value) {
		return formatDate(value, DAY);
	}

	public static String formatDateString(Object value, String pattern) {
		return formatDate(value, pattern);
	}

	/** "2015-03-04" with "yyyy-MM" gives "2015-03". */
	public static String formatByPattern(String date, String pattern) {
		return formatDate(date, pattern);
	}

	public static String formatDateTime(Object value) {
		return formatDate(value, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDisplayDate(Object value) {
		return formatDate(value, DAY);
	}

	/** An order's time in the order list: MM-dd HH:mm. */
	public static String formatListTime(Object value) {
		return formatDate(value, "MM-dd HH:mm");
	}

	/** An order's time when orders are being picked: yyyy-MM-dd HH:mm. */
	public static String formatSelectModeTime(Object value) {
		return formatDate(value, "yyyy-MM-dd HH:mm");
	}

	/** "2015-03-04 09:30" gives "2015-03-04 09:30:00". */
	public static String toFullDateTime(String text) {
		return formatDate(text, "yyyy-MM-dd HH:mm:ss");
	}

	/** Epoch milliseconds of the text read in the pattern. */
	public static Long parseDate(String text, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(text).getTime();
	}

	public static long parseTime(String text, String pattern) throws ParseException {
		return parseDate(text, pattern);
	}

	/** "yyyy-MM-dd HH:mm:ss" text as a Date, or null if it does not parse. */
	public static Date parseDateTime(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static boolean isAfter(Date date, Date other) {
		return date.after(other);
	}

	/** The date (in the pattern) that lies days after it. */
	public static String addDays(String date, String pattern, int days) {
		Calendar calendar = toCalendar(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format(calendar, pattern);
	}

	/**
	 * The yyyy-MM-dd date that lies days before the given one: the date bar's "previous" arrow
	 * (iv_last) passes 1 and its "next" arrow -1.
	 */
	public static String shiftDay(String date, int days) {
		return addDays(date, DAY, -days);
	}

	/**
	 * The yyyy-MM month that lies months after the given one: the date bar's "previous" arrow
	 * passes -1 and its "next" arrow 1.
	 */
	public static String shiftMonth(String month, int months) {
		Calendar calendar = toCalendar(month);
		calendar.add(Calendar.MONTH, months);
		return format(calendar, "yyyy-MM");
	}

	/** The number of days of the month, which is also its last day: 2015, 2 gives 28. */
	public static int getLastDayOfMonth(String year, String month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static int getDaysOfMonth(String year, String month) {
		return getLastDayOfMonth(year, month);
	}

	/** Calendar.DAY_OF_WEEK (1 is Sunday) as 周日 .. 周六. */
	public static String getWeekName(int dayOfWeek) {
		return WEEK_NAMES[(dayOfWeek - 1) % 7];
	}

	/** The weekday of a date, as 周一; "" if it is no date. */
	public static String getWeekDay(Object date) {
		Calendar calendar = toCalendar(date);
		return calendar == null ? "" : getWeekName(calendar.get(Calendar.DAY_OF_WEEK));
	}

	public static String getWeekOfDate(String date) {
		return getWeekDay(date);
	}

	public static String getWeekdayName(String date) {
		return getWeekDay(date);
	}

	/** 今天, 明天 or 昨天 for those days, else the weekday. */
	public static String getDayLabel(Object date) {
		Calendar calendar = toCalendar(date);
		if (calendar == null) {
			return "";
		}
		String day = format(calendar, DAY);
		Calendar today = Calendar.getInstance();
		if (day.equals(format(today, DAY))) {
			return "今天";
		}
		today.add(Calendar.DAY_OF_MONTH, 1);
		if (day.equals(format(today, DAY))) {
			return "明天";
		}
		today.add(Calendar.DAY_OF_MONTH, -2);
		if (day.equals(format(today, DAY))) {
			return "昨天";
		}
		return getWeekName(calendar.get(Calendar.DAY_OF_WEEK));
	}

	/**
	 * The HH:mm times from start to end, both included, every intervalMinutes: 07:30 to 09:00 by
	 * 30 gives 07:30, 08:00, 08:30, 09:00. An interval below 1 gives no times.
	 */
	public static List<String> buildTimeSlots(String start, String end, int intervalMinutes) {
		List<String> slots = new ArrayList<String>();
		Calendar time = toCalendar(start);
		Date last = toDate(end);
		if (time == null || last == null || intervalMinutes < 1) {
			return slots;
		}
		while (!time.getTime().after(last)) {
			slots.add(format(time, "HH:mm"));
			time.add(Calendar.MINUTE, intervalMinutes);
		}
		return slots;
	}

	public static List<String> getTimeSlots(String start, String end, int intervalMinutes) {
		return buildTimeSlots(start, end, intervalMinutes);
	}
}
