/*
 * Fills ChooseServiceActivity's type list from the server's reply. It ends the list's loading
 * state, checks for auto-logout and, on success, parses "rows" with ShopCodeListType.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopCode;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务类别列表的回复：成功时 "rows" 读成 ShopCode 列表放进列表，否则提示服务器的 msg。
 */
class ServiceTypesLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final ChooseServiceActivity activity;

	ServiceTypesLoadedListener(ChooseServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("tag", "" + response);
		// onLoad runs before parsing, so it also runs when the reply fails or cannot be parsed.
		activity.onLoad();
		try {
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				List<ShopCode> items = activity.gson.fromJson(response.getString("rows"), new ShopCodeListType().getType());
				// The activity's shopCodes copy is cleared first, so a reload replaces the entries
				// instead of appending them.
				activity.shopCodes.clear();
				activity.shopCodes.addAll(items);
				activity.adapter.setData(items);
			} else {
				DialogHelper.showToast(activity.getApplicationContext(), response.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
