/*
 * Handles the shop-load reply for BusinessSetFragment. After the forced-logout check, a success
 * reply's result is deserialized into the fragment's shop and shown through updateViews. Empty
 * replies, unsuccessful replies and JSON errors leave the screen unchanged, and JSON errors are
 * only logged.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BusinessSetLoadResponseListener implements com.android.volley.Response.Listener<String> {
	final BusinessSetFragment fragment;

	BusinessSetLoadResponseListener(BusinessSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)){
			try {
				JSONObject obj = new JSONObject(response);
				fragment.checkAutoLogout(obj);
				if (obj.getString("success").equals("true")) {
					String json = obj.getString("result");
					com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
					fragment.shop = jsonHelper.fromJson(json, new BusinessShopTypeToken(this).getType());
					fragment.updateViews();
					fragment.dataLoaded = true;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
			}
		}
		
	}
	
	
	
	
}
