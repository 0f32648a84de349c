/*
 * Parses the consume-detail reply. A non-empty reply is turned into JSON and checked for session
 * expiry, and on success its "result" is decoded into a ConsumeInfo that is stored on the activity
 * and then displayed. An empty reply only shows a timeout toast.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ConsumeInfoResponseListener implements
		com.android.volley.Response.Listener<String> {
	final ClientConsumeDetailActivity activity;

	ConsumeInfoResponseListener(ClientConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
				// The session check runs before the success check, so an expired session redirects
				// to login whatever "success" holds.
				activity.checkAutoLogout(jsonObject);
				// A missing "success" or "result" key throws JSONException, which the catch below
				// only prints, so the screen keeps what it showed before.
				if (jsonObject.getString("success").equals("true")) {
					String result = jsonObject.getString("result");
					// consumeInfo is assigned before showConsume runs, so later handlers such as
					// the call button read the same record that is displayed.
					activity.consumeInfo = activity.gson.fromJson(
							result,
							new ConsumeInfoTypeToken(this)
									.getType());
					activity.showConsume(activity.consumeInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogHelper.showToast(activity.getApplicationContext(),
					"网络连接超时");
		}

	}
}
