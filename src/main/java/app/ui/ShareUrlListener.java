/*
 * Parses an image-URL response for an activity. On success it stores the URL chosen by type and
 * then notifies the activity through onImageUrl.
 */
package app.ui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShareUrlListener implements com.android.volley.Response.Listener<String> {
	final int type;
	final BaseActivity activity;
	/**
	 * @param type  1是美容宝 2是桌面
	 */
	ShareUrlListener(BaseActivity activity,int type) {
		this.activity=activity;
		this.type=type;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "获取token" + response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				if (obj.getString("success").equals("true")) {
					// Type 1 reads beautycnUrl and type 2 reads desktopUrl. Any other type leaves
					// imageBaseUrl unchanged but still reaches onImageUrl below.
					if (type == 1) {
						activity.imageBaseUrl=obj.getJSONObject("obj").getString("beautycnUrl");
					} else if(type == 2) {
						activity.imageBaseUrl=obj.getJSONObject("obj").getString("desktopUrl");
					}
					// Called only after a "success" of "true" is parsed, so callers waiting on
					// onImageUrl get no callback on empty, failed or malformed responses.
					activity.onImageUrl();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
