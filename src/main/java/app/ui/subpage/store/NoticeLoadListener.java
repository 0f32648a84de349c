/*
 * Handles the store-notice load reply. The body is parsed as JSON and passed to the fragment's
 * checkAutoLogout before the success check. On success the "result" text is deserialized into the
 * fragment's shop field through ShopTypeToken, and the shop's notice fills the edit field.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeLoadListener implements com.android.volley.Response.Listener<String> {
	final StoreNoticeFragment fragment;

	NoticeLoadListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				fragment.checkAutoLogout(jsonObject);
				// Only the exact string "true" counts as success. A missing key throws
				// JSONException, which is only printed, so the field keeps its old text.
				boolean	isSuccess = jsonObject.getString("success").equals("true") ? true
						: false;
				if (isSuccess) {
					String shopGson = jsonObject.getString("result");
					com.google.gson.Gson gson = new com.google.gson.Gson();
					Type tp = new ShopTypeToken(this).getType();
					fragment.shop = gson.fromJson(shopGson, tp);
					fragment.noticeEdit.setText(fragment.shop.getNotice());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
