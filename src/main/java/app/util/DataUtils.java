package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Checks and formats for the values the screens show and send: empty checks, phone and ID card
 * numbers, amounts (rounded half up) and epoch-millisecond dates in the device's time zone.
 */
public class DataUtils {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern LANDLINE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

	/**
	 * Null, or text that is blank once trimmed (a Double or other value is judged by its text).
	 */
	public static boolean isEmpty(Object value) {
		return value == null || value.toString().trim().length() == 0;
	}

	public static boolean isEmptyText(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/** An 11-digit mobile number starting with 1. */
	public static boolean isMobileNumber(String phone) {
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}

	/** A mobile number, or a landline with its area code (0xx-xxxxxxx). */
	public static boolean isTelephone(String phone) {
		return isMobileNumber(phone) || (phone != null && LANDLINE.matcher(phone.trim()).matches());
	}

	/** A 15-digit ID card number, or 17 digits and a check digit or X. */
	public static boolean isIdCard(String id) {
		return id != null && ID_CARD.matcher(id.trim()).matches();
	}

	/** -1, 0 or 1 as amount a is less than, equal to or greater than b, compared to the cent. */
	public static int compareDoubles(double a, double b) {
		return BigDecimal.valueOf(a).setScale(2, RoundingMode.HALF_UP)
				.compareTo(BigDecimal.valueOf(b).setScale(2, RoundingMode.HALF_UP));
	}

	public static String format(String pattern, String value) {
		return String.format(pattern, value);
	}

	public static String format(String pattern, Object... values) {
		return String.format(pattern, values);
	}

	/** A null amount is shown as 0. */
	private static String formatDecimal(Double value, String pattern) {
		DecimalFormat format = new DecimalFormat(pattern);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(BigDecimal.valueOf(value == null ? 0 : value));
	}

	/** 35.0 gives "35". */
	public static String formatNoDecimal(Double value) {
		return formatDecimal(value, "0");
	}

	/** 85 gives "85.0", 8.46 gives "8.5". */
	public static String formatOneDecimal(Double value) {
		return formatDecimal(value, "0.0");
	}

	/** 12.5 gives "12.50". */
	public static String formatTwoDecimals(Double value) {
		return formatDecimal(value, "0.00");
	}

	public static String formatAmount(Double value) {
		return formatTwoDecimals(value);
	}

	/** A null count is shown as 0. */
	public static String integerToString(Integer value) {
		return value == null ? "0" : value.toString();
	}

	/** 0 for null or text that is no whole number. */
	public static int parseIntOrZero(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static String formatMillis(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	private static Long parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
		} catch (ParseException e) {
			return null;
		}
	}

	/** yyyy-MM-dd */
	public static String formatDate(long millis) {
		return formatMillis(millis, "yyyy-MM-dd");
	}

	/** yyyy-MM-dd HH:mm */
	public static String formatDateMinute(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm");
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String formatDateTime(long millis) {
		return formatMillis(millis, "yyyy-MM-dd HH:mm:ss");
	}

	/** HH:mm */
	public static String formatTime(long millis) {
		return formatMillis(millis, "HH:mm");
	}

	/** The reverse of formatDateMinute; null if the text does not parse. */
	public static Long parseDateMinute(String text) {
		return parse(text, "yyyy-MM-dd HH:mm");
	}

	/**
	 * The reverse of formatTime: today's date is put in front, so "09:30" gives today at 09:30;
	 * null if it does not parse.
	 */
	public static Long parseTime(String text) {
		return parse(formatDate(System.currentTimeMillis()) + " " + text, "yyyy-MM-dd HH:mm");
	}
}
