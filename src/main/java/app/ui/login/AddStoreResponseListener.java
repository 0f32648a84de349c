/*
 * Handles the add-store server reply for AddStoreActivity by parsing the JSON body, then either
 * moving on to AuditNewActivity or showing the server's message.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ActivityStack;
import app.util.DataUtils;
import app.util.DialogHelper;

class AddStoreResponseListener implements com.android.volley.Response.Listener<String> {

	final AddStoreActivity activity;

	/**
	 * Create a new instance of AddStoreResponseListener
	 */
	AddStoreResponseListener(AddStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		// The dialog is dismissed before any check, so an empty reply just closes it with no
		// toast.
		activity.loadingDialog.dismiss();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				// getString turns a boolean true into "true", so either form passes; a missing
				// success or msg key throws JSONException and lands in the catch with a generic
				// failure toast.
				if (json.getString("success").equals("true")) {
					Intent intentToAuditNew = new Intent(activity,
							AuditNewActivity.class);
					activity.startActivity(intentToAuditNew);
					activity.finish();
					ActivityStack.getInstance().finishAll();
					DialogHelper.showToast(activity.getApplicationContext(),
							"注册成功");
				} else {
					DialogHelper.showToast(activity.getApplicationContext(),
							json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(activity.getApplicationContext(), "注册失败");
			}
		}
	}

}
