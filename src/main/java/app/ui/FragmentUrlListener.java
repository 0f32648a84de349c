/*
 * Reads an image base URL out of a JSON response into the fragment. It picks the key inside the
 * nested "obj" object by the type code given at construction.
 */
package app.ui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FragmentUrlListener implements com.android.volley.Response.Listener<String> {
	final BaseFragment fragment;
	final int type;

	FragmentUrlListener(BaseFragment baseFragment, int i) {
		this.fragment = baseFragment;
		this.type = i;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "获取token" + response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				if (obj.getString("success").equals("true")) {
					// Type 1 reads beautycnUrl, 2 reads desktopUrl and 3 reads signBillUrl. Any
					// other type leaves imageBaseUrl untouched even on success.
					if (type == 1) {
						fragment.imageBaseUrl = obj.getJSONObject("obj")
								.getString("beautycnUrl");
					} else if (type == 2) {
						fragment.imageBaseUrl = obj.getJSONObject("obj")
								.getString("desktopUrl");
					} else if (type == 3) {
						fragment.imageBaseUrl = obj.getJSONObject("obj")
								.getString("signBillUrl");
					}

				}
			} catch (JSONException e) {
				// A missing "obj" or key lands here, keeping the previous imageBaseUrl.
				e.printStackTrace();
			}

		}
	}

}
