/*
 * Handles the reply to the visit submission. A non-empty reply with "success" equal to "true" ends
 * the screen with result code 1; any other success value shows a failure toast.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class VisitResponseListener implements com.android.volley.Response.Listener<String> {
	final ClientConsumeDetailActivity activity;

	VisitResponseListener(ClientConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "接口成功");
		Log.d("TAG", response);
		// The dialog is closed before any parsing, so it closes on every reply, including an empty
		// one, which otherwise does nothing.
		activity.loadingDialog.dismiss();
		if(!DataUtils.isEmpty(response)){
			try {
				JSONObject jsonObject = new JSONObject(response);
				activity.checkAutoLogout(jsonObject);
				if (jsonObject.getString("success").equals("true")) {
					// Result code 1 tells the activity that started this screen that the visit was
					// saved.
					activity.setResult(1);
					activity.finish();
				} else {
					DialogHelper.showToast(
							activity.getApplicationContext(), "回访失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
