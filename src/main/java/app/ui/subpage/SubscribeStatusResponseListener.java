/*
 * Handles the reply to a reservation status change on SubscribeDetailsActivity. The loading dialog
 * closes and the logout check runs. On success, state is reloaded from activity.reserve and the
 * status view is refreshed; a toast reports success or failure.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SubscribeStatusResponseListener implements com.android.volley.Response.Listener<String> {
	final SubscribeDetailsActivity activity;

	SubscribeStatusResponseListener(SubscribeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "修改预约状态" + response);
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				activity.checkAutoLogout(jsonObject);
				if (jsonObject.getString("success").equals("true")) {
					// state is taken from the local reserve, not from the response, so the shown
					// status is whatever reserve.getStatus() holds when the reply arrives.
					activity.state = activity.reserve.getStatus()+"";
					activity.refreshStatus();
					DialogHelper.showToast(activity, "修改预约状态成功");
				} else {
					DialogHelper.showToast(activity, "修改失敗");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(activity, "修改失敗");
			}
		}
	}
}
