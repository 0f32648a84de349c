/*
 * Handles the save reply on the card edit screen. It records a tracking event and closes the
 * loading dialog, then parses the JSON and checks for a forced logout. On success it returns
 * result 1 and finishes, and it toasts the server's msg in both outcomes.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePayCardSaveResponseListener implements com.android.volley.Response.Listener<String> {

	final UpdatePayCardActivity activity;

	UpdatePayCardSaveResponseListener(UpdatePayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Uses the same page type as the add-card reply listener.
		BeautyApplication.getInstance().trackEvent(
				PageType.Manage_Membert_PayCard_Add_Out,
				"");
		// Dismissed before parsing, so empty or malformed replies also close it.
		activity.loadingDialog.dismiss();
		Log.d("TAG", response);
		Log.i("main","请求"+response);
		if(!DataUtils.isEmpty(response))
		{
			try {
				JSONObject json = new JSONObject(response);
				activity.checkAutoLogout(json);
		        if(json.getString("success").equals("true")){
		            activity.setResult(1);
		            activity.finish();
		        }
		        DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
		Log.d("TAG", response);
	}
}
