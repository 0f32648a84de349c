/*
 * Handles one page of the member list. It records a tracking event, closes the loading dialog,
 * parses the JSON rows into LeaguerExBean objects and passes them to showLeaguers. A non-empty
 * page advances the page counter; a failed reply toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberListResponseListener implements com.android.volley.Response.Listener<String> {

	final MemberNewActivity activity;

	MemberListResponseListener(MemberNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		BeautyApplication.getInstance().trackEvent(
				PageType.Manage_Membert_Search_Out,
				"");
		Log.v("会员信息", response);
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		
		if(!DataUtils.isEmpty(response))
		{
			try {
				JSONObject json = new JSONObject(response);
				activity.checkAutoLogout(json);
		        if(json.getString("success").equals("true")){
		        	 String rows = json.getString("rows");
					 activity.leaguers.clear();
		     	     // Gson returns a new list that replaces the field, so the clear above affects
		     	     // only the previous list object.
		     	     activity.leaguers = activity.gson.fromJson(rows, new MemberListTypeToken(this).getType());
		     	     Log.i("main","infos"+activity.leaguers.toString());
		     	     
		     	    activity.showLeaguers(activity.leaguers);
		     	     
		     	     // Page 2 with 10 rows becomes 3; an empty page stays at 2.
		     	     if (activity.leaguers != null && activity.leaguers.size() > 0) {
						activity.page++;
		     	     }			
		        } else {
		        	DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
		        }
			
			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
				// listHelper.t() and the second dismiss run whether parsing succeeds or throws.
				activity.listHelper.t();
				if (activity.loadingDialog != null){
					activity.loadingDialog.dismiss();
				}
			}
		}
		// Also reached for an empty body, so the flag is cleared in that case too.
		activity.loading = false;
		
	}

}
