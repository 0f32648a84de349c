/*
 * Handles one page of goods types for ChooseGoodsActivity, keeping its shopCodes list and its list
 * view in step.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopCode;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品类别列表的回复：成功时 "rows" 读成 ShopCode 列表放进列表，否则提示服务器的 msg。
 */
class GoodTypesLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final ChooseGoodsActivity activity;

	GoodTypesLoadedListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("Tag", "" + response);
		// onLoad is called before parsing, so it also runs for failed and unparsable replies.
		activity.onLoad();
		try {
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				List<ShopCode> items = activity.gson.fromJson(response.getString("rows"), new ShopCodeListType().getType());
				// Page 1 clears shopCodes first, so a refresh replaces the list and later pages
				// append to it; this listener does not advance page.
				if (activity.page == 1) {
					activity.shopCodes.clear();
				}
				activity.shopCodes.addAll(items);
				activity.setItems(items);
			} else {
				DialogHelper.showToast(activity.getApplicationContext(), response.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
