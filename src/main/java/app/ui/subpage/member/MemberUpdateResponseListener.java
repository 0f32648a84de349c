/*
 * Handles the member-update reply for MemberDetailsActivity, toasting either a success text or the
 * server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberUpdateResponseListener implements com.android.volley.Response.Listener<String> {
	final MemberDetailsActivity activity ; 
	MemberUpdateResponseListener(MemberDetailsActivity leaguerDetailActivity) {
		this.activity = leaguerDetailActivity; 
	}
	
	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		// An empty reply is skipped without any message.
		if(!DataUtils.isEmpty(response)){
			try {
				JSONObject json = new JSONObject(response);
				// Runs before success is read, so failed updates are checked too.
				activity.checkAutoLogout(json);
				if(json.getString("success").equals("true")){
					DialogHelper.showToast(activity.getApplicationContext(), "修改成功");
				}else{
					DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
