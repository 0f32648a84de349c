package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Phone calls and text messages to customers, the device's system version, and whether the
 * logged-in user's rights are checked on the screens that need one.
 */
public class DeviceUtil {

	/**
	 * Screens check the user's rights unless the user is the shop's owner (preference ownerflag
	 * "1", saved at login).
	 */
	public static boolean needsPermissionCheck(Context context) {
		return !"1".equals(context.getSharedPreferences("beautyorder", Context.MODE_PRIVATE)
				.getString("ownerflag", ""));
	}

	/** Calls the number straight away when direct is true, else opens the dialler with it. */
	public static void dial(Context context, String phone, boolean direct) {
		start(context, new Intent(direct ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void callPhone(Context context, String phone, boolean direct) {
		dial(context, phone, direct);
	}

	/** Opens a new text message to the number. */
	public static void sendMessage(Context context, String phone) {
		start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
	}

	public static void sendSms(Context context, String phone) {
		sendMessage(context, phone);
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** The source the server records for this app. */
	public static String getSource() {
		return "Android";
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}
}
