/*
 * Handles the claim or appeal reply for StoreAppealClaimActivity, opening AuditNewActivity on
 * success and building every toast from the activity's actionName.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ClaimResponseListener implements com.android.volley.Response.Listener<String> {
	final StoreAppealClaimActivity activity;

	/**
	 * Create a new instance of ClaimResponseListener
	 */
	ClaimResponseListener(StoreAppealClaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		activity.loadingDialog.dismiss();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				if (json.getString("success").equals("true")) {
					activity.startActivity(new Intent(activity,
							AuditNewActivity.class));
					activity.finish();
					// actionName is set in init from flag, so flag 1 gives "认领成功" and flag 2 gives
					// "申诉成功".
					DialogHelper.showToast(activity.getApplicationContext(),
							activity.actionName+"成功");
				} else {
					// Unlike the other reply listeners, a false success ignores the server's msg
					// and shows the fixed failure text.
					DialogHelper.showToast(activity.getApplicationContext(),
							activity.actionName+"失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(activity.getApplicationContext(), activity.actionName+"失败");
			}
		}
	}
}
