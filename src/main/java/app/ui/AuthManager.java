/*
 * Keeps the current authorization lists in static fields and starts the requests that fill them.
 * loadUserAuth and loadShopAuth build query parameters and call requestAuth. requestAuth picks an
 * endpoint by type code and queues an authenticated GET whose AuthListListener later writes the
 * parsed list back into these fields. hasSysAuth and hasUserAuth read the fields, so they return
 * false until a response has arrived.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import app.bean.AuthBean;
import app.util.RequestHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthManager {

	/**
	 * Process-wide state, replaced wholesale by AuthListListener or the setters. It is never
	 * merged with earlier results.
	 */
	public static List<AuthBean> sysAuthList;
	public static List<AuthBean> userAuthList;

	public static List<AuthBean> getSysAuthList() {
		return sysAuthList;
	}

	public static void setSysAuthList(List<AuthBean> sysAuthList) {
		AuthManager.sysAuthList = sysAuthList;
	}

	public static List<AuthBean> getUserAuthList() {
		return userAuthList;
	}

	public static void setUserAuthList(List<AuthBean> userAuthList) {
		AuthManager.userAuthList = userAuthList;
	}

	/**
	 * A linear scan with an exact, case-sensitive match that returns on the first hit. A null
	 * list, or no match, gives false.
	 */
	public boolean hasSysAuth(String authCode) {
		if (AuthManager.sysAuthList != null) {
			for (AuthBean bean : sysAuthList) {
				if (bean.getAuthCode().equals(authCode)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reads userAuthList, which also holds shop authorizations after loadShopAuth completes,
	 * because type 2 is stored there.
	 */
	public static boolean hasUserAuth(String authCode) {
		if (AuthManager.userAuthList != null) {
			for (AuthBean bean : userAuthList) {
				if (bean.getAuthCode().equals(authCode)) {
					return true;
				}
			}
		}
		return false;
	}

	public static void loadUserAuth(Context context, ProgressDialog dialog,
			String shopSerial, String userSerial) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", shopSerial);
		params.put("userSerial", userSerial);
		// Type 1 selects the userauth endpoint and makes the listener store into userAuthList.
		requestAuth(context, dialog, params, 1);
	}

	public static void loadShopAuth(Context context, ProgressDialog dialog,
			String shopSerial) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", shopSerial);
		// Type 2 selects the shopauth endpoint. Its result also lands in userAuthList, replacing
		// any user list loaded before.
		requestAuth(context, dialog, params, 2);
	}

	private static void requestAuth(Context context, ProgressDialog dialog,
			Map<String, String> params, int type) {
		// Starts as the sysauth URL, so type 0 and any unknown type code both request sysauth.
		String url = "http://desktop.beauty-shop.example/auth/sysauth/get";
		switch (type) {
		case 0:
			url = "http://desktop.beauty-shop.example/auth/sysauth/get";
			break;
		case 1:
			url = "http://desktop.beauty-shop.example/auth/userauth/get";
			break;
		case 2:
			url = "http://desktop.beauty-shop.example/auth/shopauth/get";
			break;
		default:
			break;
		}
		Log.i("main", "权限参数" + params);
		Log.i("main", "权限请求" + url);
		// The same dialog goes to both listeners, so it is dismissed on both success and failure.
		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new AuthListListener(dialog, type), new AuthErrorListener(
						dialog), params);
	}
}
