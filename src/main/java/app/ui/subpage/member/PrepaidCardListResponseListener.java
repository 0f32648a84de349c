/*
 * Handles one page of prepaid card templates. It closes the loading dialog, parses the JSON reply
 * and checks for a forced logout. On success it shows the parsed cards and advances the page
 * counter if any came back; otherwise it toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidCardListResponseListener implements com.android.volley.Response.Listener<String> {

	final PrepaidPhoneCardsActivity activity;

	PrepaidCardListResponseListener(PrepaidPhoneCardsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		Log.v("充值卡信息", response);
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
					 activity.cardList.clear();
		     	     // The field is replaced by Gson's new list, and showCards is called even when
		     	     // that list is empty or null.
		     	     activity.cardList = activity.gson.fromJson(rows, new PrepaidCardListTypeToken(this).getType());

					 activity.showCards(activity.cardList);
		     	     // Page 1 with 5 cards becomes 2; an empty page leaves the counter as it is.
		     	     if (activity.cardList != null && activity.cardList.size() != 0) {
		     	    	 activity.page++;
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
