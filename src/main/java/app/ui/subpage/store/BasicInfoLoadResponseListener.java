/*
 * Handles the shop-load reply for BasicInformationFragment. It parses the JSON envelope and lets
 * the fragment check for a forced logout. When success is true, it deserializes result into a
 * Shop, which the fragment stores and then shows as fields and images.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BasicInfoLoadResponseListener implements com.android.volley.Response.Listener<String> {
	final BasicInformationFragment fragment;
	

	BasicInfoLoadResponseListener(BasicInformationFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)){
			try {
				JSONObject obj = new JSONObject(response);
				fragment.checkAutoLogout(obj);
				// A missing success or result key throws JSONException, which is only logged; the
				// loading dialog is still closed.
				if (obj.getString("success").equals("true")) {
					String json = obj.getString("result");
					com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
					fragment.shop = jsonHelper.fromJson(json, new BasicInfoShopTypeToken(this).getType());
					fragment.showShop(fragment.shop);
					fragment.showShopImages(fragment.shop.getImages());
					fragment.uploading = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
				// closes the loading dialog the fragment opens in initView
				fragment.dismissLoading();
			}
		} else {
			// An empty reply has nothing to show, but the dialog must still close.
			fragment.dismissLoading();
		}
		
	}

	
	
	

}
