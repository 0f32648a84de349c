/*
 * Handles the goods-detail reply for GoodsAddActivity by storing the parsed good and handing it to
 * fillGoods.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopGood;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情的回复："obj" 读成 ShopGood，按它的工种列出员工选择行。
 */
class GoodLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final GoodsAddActivity activity;

	GoodLoadedListener(GoodsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("gongzhong", "" + response);
		try {
			// Runs before success is read, so failed replies are checked too.
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				// Stored on the activity because GoodsEmployeeAddButtonListener later returns
				// activity.good; fillGoods receives the same object.
				activity.good = activity.gson.fromJson(response.getString("obj"), ShopGood.class);
				activity.fillGoods(activity.good);
			} else {
				DialogHelper.showToast(activity.getApplicationContext(), response.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
