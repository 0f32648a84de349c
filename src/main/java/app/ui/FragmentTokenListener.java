/*
 * Parses a token response and stores its "result" string in the fragment's hint field when
 * "success" is "true".
 */
package app.ui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FragmentTokenListener implements com.android.volley.Response.Listener<String> {
	final BaseFragment fragment;

	FragmentTokenListener(BaseFragment baseFragment) {
		this.fragment = baseFragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "获取token");
		// An empty response, a "success" other than "true", or malformed JSON leaves hint
		// unchanged. JSONException is only printed.
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				if (obj.getString("success").equals("true")) {
					Log.i("main", "获取token");
					fragment.hint = obj.getString("result");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
