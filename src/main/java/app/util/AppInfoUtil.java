package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.rentelor.beautyorder.BuildConfig;
import com.rentelor.beautyorder.R;

import java.util.UUID;

/**
 * What the app tells the server about itself and this device: the device id, the app version
 * and the Android version.
 */
public class AppInfoUtil {

	private final Context context;

	public AppInfoUtil(Context context) {
		this.context = context;
	}

	public String getDeviceId() {
		return getDeviceId(context);
	}

	/** The id sent as wxId with a complaint: this device's id. */
	public String getWxId() {
		return getDeviceId(context);
	}

	/**
	 * The device's ANDROID_ID; where it has none, a random id made once and kept in the app's
	 * preferences.
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
		id = prefs.getString("deviceUuid", "");
		if (id.length() == 0) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("deviceUuid", id).commit();
		}
		return id;
	}

	/** The app's versionName, such as 2.3.0. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return BuildConfig.VERSION_NAME;
		}
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	/** The Android release, such as 9. */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** The about screen's text: the app's name and version. */
	public static String getAboutText(Context context) {
		return context.getString(R.string.app_name) + " V" + getVersionName(context);
	}

	/** The settings screen's version row. */
	public static String getPresentationText(Context context) {
		return "当前版本 V" + getVersionName(context);
	}
}
