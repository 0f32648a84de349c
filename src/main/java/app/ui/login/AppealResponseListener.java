/*
 * Handles the appeal reply for StoreAppealActivity: when the success flag is true it closes that
 * screen and toasts, otherwise it shows the server's msg text.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AppealResponseListener implements com.android.volley.Response.Listener<String> {
	final StoreAppealActivity activity;

	/**
	 * Create a new instance of AppealResponseListener
	 */
	AppealResponseListener(StoreAppealActivity activity) {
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
					activity.finish();
					DialogHelper.showToast(activity.getApplicationContext(),
							"提交成功");
				} else {
					DialogHelper.showToast(activity.getApplicationContext(),
							json.getString("msg"));
				}
			} catch (JSONException e) {
				// A malformed reply or a missing key is only printed; no toast is shown, and the
				// dialog is already closed by then.
				e.printStackTrace();
			}
		}
	}

}
