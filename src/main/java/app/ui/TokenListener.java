/*
 * Stores the "result" string of a token response in the activity's uploadToken when "success" is
 * "true".
 */
package app.ui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TokenListener implements com.android.volley.Response.Listener<String> {
	final BaseActivity activity;

	TokenListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "获取token");
		// An empty body, a "success" other than "true", or a JSONException leaves uploadToken
		// holding its previous value.
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				if (obj.getString("success").equals("true")) {
					Log.i("main", "获取token");
					activity.uploadToken = obj.getString("result");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
