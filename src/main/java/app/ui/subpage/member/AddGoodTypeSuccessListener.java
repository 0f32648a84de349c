/*
 * Handles the add-type reply for ChooseGoodsActivity: on success it closes that activity's popup
 * and asks the activity to reload.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增商品类别的回复：成功时关闭弹窗并重新查询类别列表；都提示服务器的 msg。
 */
class AddGoodTypeSuccessListener implements com.android.volley.Response.Listener<JSONObject> {
	final ChooseGoodsActivity activity;

	AddGoodTypeSuccessListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("Tag", "" + response);
		try {
			activity.checkAutoLogout(response);
			// optString gives an empty string when msg is absent, so this toast can run before
			// success is read without throwing.
			DialogHelper.showToast(activity.getApplicationContext(), response.optString("msg"));
			if (response.getString("success").equals("true")) {
				if (activity.popupWindow != null) {
					activity.popupWindow.dismiss();
				}
				// Runs only after the popup has been closed.
				activity.e();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
