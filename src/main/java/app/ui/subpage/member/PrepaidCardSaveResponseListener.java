/*
 * Handles the reply to saving a new prepaid card template. It records a tracking event and closes
 * the loading dialog, then parses the JSON and checks for a forced logout. On success it returns
 * result 1 and finishes, and it toasts the server's msg whether or not the save succeeded.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PrepaidCardSaveResponseListener implements com.android.volley.Response.Listener<String> {

	final NewPrepaidPhoneCard card;

	PrepaidCardSaveResponseListener(NewPrepaidPhoneCard card) {
		this.card = card;
	}

	@Override
	public void onResponse(String response) {
		BeautyApplication.getInstance().trackEvent(
				PageType.Manage_Membert_PayCard_Add_Out,
				"");
		// Dismissed before parsing, so the dialog closes even for an empty or malformed reply.
		card.loadingDialog.dismiss();
		Log.d("TAG", response);
		Log.i("main","请求"+response);
		if(!DataUtils.isEmpty(response))
		{
			try {
				JSONObject json = new JSONObject(response);
				card.checkAutoLogout(json);
		        if(json.getString("success").equals("true")){
		            card.setResult(1);
		            card.finish();
		        }
		        DialogHelper.showToast(card.getApplicationContext(), json.getString("msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
		Log.d("TAG", response);
	}
}
