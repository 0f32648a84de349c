/*
 * Handles one page of the coupon-template list. It closes the loading dialog, parses the JSON
 * reply and checks for a forced logout. On success, page 1 replaces the adapter's templates and
 * later pages append to them. An empty page rolls back the page counter and toasts; a failed reply
 * toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class CashCouponListResponseListener implements com.android.volley.Response.Listener<String> {

	final CashCouponActivity activity;

	CashCouponListResponseListener(CashCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		Log.v("优惠券信息", response);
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
					 if (activity.coupons != null) {
						 activity.coupons.clear();
					 }
		     	     // Gson needs the TypeToken subclass to keep List<GiftTicketTempletExBean> at
		     	     // runtime; the result is null when rows is JSON null.
		     	     activity.coupons = activity.gson.fromJson(rows, new CashCouponListTypeToken(this).getType());
		     	     Log.i("main","infos"+activity.coupons);    	     
		     	     if (activity.coupons != null && activity.coupons.size() != 0) {
		     	    	if (activity.page == 1){
		     	    		activity.adapter.setTemplets(activity.coupons);
		     	    	} else {
							activity.adapter.appendTemplets(activity.coupons);
		     	    	}
		     	    	
		     	     } else {
		     	    	 // Undoes the page advance for an empty result, so page 3 becomes 2; page
		     	    	 // 1 is never lowered.
		     	    	 if (activity.page > 1){
		 	    		     activity.page--;
		 	    		 }  	    	 
		 	    		DialogHelper.showToast(activity.getApplicationContext(),"无更多数据了");
		     	     }
		        } else {
		        	DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
		        }
			
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

}
