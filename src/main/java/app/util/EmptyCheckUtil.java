package app.util;

/**
 * The older screens' checks and formats; each is the same as its DataUtils counterpart.
 */
public class EmptyCheckUtil {

	public static boolean isEmpty(Object value) {
		return DataUtils.isEmpty(value);
	}

	/** A mobile number, as DataUtils.isMobileNumber. */
	public static boolean IsNumber(String phone) {
		return DataUtils.isMobileNumber(phone);
	}

	public static int compare(Double a, Double b) {
		return DataUtils.compareDoubles(a, b);
	}

	public static String format(String pattern, String value) {
		return DataUtils.format(pattern, value);
	}

	/** 12.5 gives "12.50". */
	public static String formatMoney(Double amount) {
		return DataUtils.formatTwoDecimals(amount);
	}

	/** A rate in percent, 35.0 gives "35". */
	public static String formatNumber(Double value) {
		return DataUtils.formatNoDecimal(value);
	}

	/** A discount times ten, 8.5 gives "8.5". */
	public static String formatDiscount(Double value) {
		return DataUtils.formatOneDecimal(value);
	}
}
