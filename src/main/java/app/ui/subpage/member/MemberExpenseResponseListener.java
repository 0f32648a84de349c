/*
 * Handles the expense list response: parses the JSON, lets the activity check for auto-logout,
 * then either turns rows into the activity's orders list and shows it, or toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberExpenseResponseListener implements com.android.volley.Response.Listener<String> {
	final MemberExpenseActivity activity ; 
	MemberExpenseResponseListener(MemberExpenseActivity memberExpenseActivity) {
		this.activity = memberExpenseActivity; 
	}

	@Override
	public void onResponse(String response) {
		Log.i("消费明细", response);
		// On an empty response nothing runs, including the dialog dismissal in the finally block.
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				activity.checkAutoLogout(json);
				if ((json.getString("success")).equals("true")) {
					String rows = json.getString("rows");
					// Each successful response replaces the whole orders list with its rows.
					activity.orders = activity.gson.fromJson(rows, new MemberExpenseTypeToken(this).getType());
					activity.showOrders(activity.orders);
				}else{
					DialogHelper.showToast(activity, json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}finally{
				if(activity.loadingDialog != null){
					activity.loadingDialog.dismiss();
				}
			}
		}
	}
	
}
