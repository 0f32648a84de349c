/*
 * Handles the reply to BusinessSetFragment.saveShop. It closes the loading dialog first. On
 * success it reloads the shop, so the views show the server's copy, and it toasts success or
 * failure.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class BusinessSetSaveResponseListener implements com.android.volley.Response.Listener<String> {
	final BusinessSetFragment fragment;

	BusinessSetSaveResponseListener(BusinessSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.d("修改营业设置", response);
		fragment.dismissLoading();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				// A reply without a success key throws JSONException, which is only logged, so no
				// toast appears.
				if (obj.getString("success").equals("true")) {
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
