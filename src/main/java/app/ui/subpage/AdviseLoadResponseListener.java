/*
 * Passes the feedback-history response to UserAdviseActivity.loadReplies, which builds chat
 * bubbles from its "result" JSON.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AdviseLoadResponseListener implements com.android.volley.Response.Listener<String> {
	final UserAdviseActivity activity;

	AdviseLoadResponseListener(UserAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("get_msg", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// success is compared as a string; any other value leaves the chat unchanged, and
				// a missing key or malformed JSON only logs.
				if (jsonObject.getString("success").equals("true")) {
					String datas = jsonObject.getString("result");
					activity.loadReplies(datas);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
