package app.util;

import android.content.Context;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text helpers: empty checks, null-safe display text, dp to pixels and the MD5 key of the SMS
 * code requests.
 */
public class StringUtil {

	/** Null, "" or blank (the calendars' padding cells are " "). */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** "" for null, else the value's text. */
	public static String nullToEmpty(Object value) {
		return value == null ? "" : value.toString();
	}

	public static String asString(Object value) {
		return nullToEmpty(value);
	}

	public static String toText(Object value) {
		return nullToEmpty(value);
	}

	public static String toDisplayString(Object value) {
		return nullToEmpty(value);
	}

	public static String valueOf(Object value) {
		return nullToEmpty(value);
	}

	/** 0 for a null count. */
	public static int safeValue(Integer value) {
		return value == null ? 0 : value;
	}

	public static void setText(TextView view, String text) {
		view.setText(nullToEmpty(text));
	}

	public static int dpToPx(Context context, float dp) {
		return UiHelper.dpToPx(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return UiHelper.dpToPx(context, dp);
	}

	/**
	 * The lower-case hex MD5 of the UTF-8 text, 32 characters: the sms_key that the SMS code
	 * requests send for phone + yyyyMMddHH + "desktop".
	 */
	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
