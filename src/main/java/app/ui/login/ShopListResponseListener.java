/*
 * Turns a shop search reply into ShopInfo objects for StoreRegisterActivity and hands them to
 * showShops, which chooses between replacing and appending by page.
 */
package app.ui.login;

import android.util.Log;


import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ShopListResponseListener implements com.android.volley.Response.Listener<String> {

	final StoreRegisterActivity activity;

	/**
	 * Create a new instance of ShopListResponseListener
	 */
	ShopListResponseListener(StoreRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// The null check covers a loadingDialog that was never created on this screen.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);

				if (json.getString("success").equals("true")) {
					String shops = json.getString("rows");
					Log.i("main", "页码" + activity.page);
					activity.shops.clear();
					// The rows value is read as a string and parsed by Gson through
					// ShopListTypeToken, which carries the List<ShopInfo> element type that a
					// plain class literal would lose.
					activity.shops = activity.gson.fromJson(shops,
							new ShopListTypeToken(this).getType());
					activity.showShops(activity.shops);
				} else {
					DialogHelper.showToast(activity.getApplicationContext(),
							json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(activity.getApplicationContext(), "数据解析失败");
			}
		}
	}

}
