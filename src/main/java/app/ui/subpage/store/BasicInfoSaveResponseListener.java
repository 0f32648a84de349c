/*
 * Handles the save reply for BasicInformationFragment. It closes the loading dialog and clears the
 * edited flag before reading the body, even when the server reports failure. On success it reloads
 * the shop, and it toasts the outcome either way.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class BasicInfoSaveResponseListener implements com.android.volley.Response.Listener<String> {
	final BasicInformationFragment fragment;

	 BasicInfoSaveResponseListener(BasicInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.d("修改门店信息", response);
		fragment.dismissLoading();
		fragment.edited = false;
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				fragment.checkAutoLogout(obj);
				if (obj.getString("success").equals("true")) {
					// Reloading replaces fragment.shop with the server's copy, so the screen shows
					// what was stored.
					fragment.loadShop();
					DialogHelper.showToast(fragment.getActivity(), "修改成功");
				} else {
					DialogHelper.showToast(fragment.getActivity(), "修改失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


}
