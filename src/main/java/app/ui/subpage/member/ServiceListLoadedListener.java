/*
 * Turns the server's JSON reply into ShopProjectBean items for ServiceActivity, after the activity
 * checks the reply for auto-logout. A reply whose success is not "true" only shows its msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopProjectBean;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务列表的回复：第一页替换列表，以后各页追加；拿到服务后 page 指向下一页。
 */
class ServiceListLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final ServiceActivity activity;

	ServiceListLoadedListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("TAG", "" + response);
		try {
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				List<ShopProjectBean> items = activity.gson.fromJson(response.getString("rows"),
						new com.google.gson.reflect.TypeToken<List<ShopProjectBean>>() {}.getType());
				activity.setItems(items);
				// An empty page leaves page unchanged, so the next request asks for the same page
				// again.
				if (items.size() > 0) {
					activity.page++;
				}
			} else {
				DialogHelper.showToast(activity.getApplicationContext(), response.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
