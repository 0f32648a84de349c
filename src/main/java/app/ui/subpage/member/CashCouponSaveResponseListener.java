/*
 * Handles the reply to saving a new coupon template. It parses the JSON and checks for a forced
 * logout. On success it returns result 1 and finishes, and it toasts the server's msg in both
 * outcomes. The loading dialog is dismissed in the finally block or in the empty-body branch.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class CashCouponSaveResponseListener implements com.android.volley.Response.Listener<String> {

	final NewCashCouponActivity activity;

	CashCouponSaveResponseListener(NewCashCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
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
	            // Runs after finish() on success too, so the server's message still shows.
	            DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
			    activity.loadingDialog.dismiss();
			}
		}
		else
		{
			activity.loadingDialog.dismiss();
		}
		Log.d("TAG", response);
	}
}
