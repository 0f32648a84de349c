/*
 * Handles one page of goods for GoodsActivity, passing the items to setItems and moving its page
 * counter on.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopGood;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表的回复：第一页替换列表，以后各页追加；拿到商品后 page 指向下一页。
 */
class GoodsLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final GoodsActivity activity;

	GoodsLoadedListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("TAG", "" + response);
		// onLoad is called before parsing, so it runs on every reply.
		activity.onLoad();
		try {
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				List<ShopGood> items = activity.gson.fromJson(response.getString("rows"),
						new com.google.gson.reflect.TypeToken<List<ShopGood>>() {}.getType());
				activity.setItems(items);
				// Only a non-empty page adds one to page; an empty page leaves it as it was.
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
