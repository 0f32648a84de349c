/*
 * Handles a successful authorization-list response. It closes any progress dialog, parses the JSON
 * body and stores the "rows" array as a list of AuthBean in one of AuthManager's static lists,
 * chosen by the type code given to the constructor.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class AuthListListener implements com.android.volley.Response.Listener<String> {
	final ProgressDialog dialog;
	final int type;

	AuthListListener(ProgressDialog dialog, int type) {
		this.dialog = dialog;
		this.type = type;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		// The dialog is dismissed before parsing, so it closes even when the body is empty or
		// cannot be parsed.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				// A missing "success" or "rows" key throws JSONException. That is caught below and
				// leaves both static lists holding their previous values.
				if (obj.getString("success").equals("true")) {
					String rows = obj.getString("rows");
					com.google.gson.Gson gson = new com.google.gson.Gson();
					// Only type 0 writes sysAuthList. Types 1 (user) and 2 (shop) from AuthManager
					// both overwrite userAuthList.
					if (type == 0) {
						AuthManager.sysAuthList = gson
								.fromJson(rows, new SysAuthListType(this).getType());
					} else {
						AuthManager.userAuthList = gson.fromJson(rows,
								new UserAuthListType(this).getType());
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("TAG", "获取权限错误"+e);
			}

		}
	}

}
