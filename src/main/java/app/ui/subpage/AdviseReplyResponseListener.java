/*
 * Confirms a sent feedback message: when "success" is "true", the activity's commitReply adds it
 * to the chat.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AdviseReplyResponseListener implements com.android.volley.Response.Listener<String> {

	final UserAdviseActivity activity;

	AdviseReplyResponseListener(UserAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("reply", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getString("success").equals("true")) {
					// The bubble text is reread from inputText rather than taken from the request,
					// so what the box holds when the reply arrives is what shows.
					activity.commitReply(activity.inputText.getText().toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
