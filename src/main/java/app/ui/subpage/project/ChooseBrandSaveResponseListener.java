package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ChooseBrandSaveResponseListener implements com.android.volley.Response.Listener<String> {
ChooseBrandSaveResponseListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;
@Override
public void onResponse(String response) {
	Log.i("Tag", response);
	
	//获得返回数据..解析即可
 
	boolean empty = DataUtils.isEmpty(response);
	if (!empty) {
		try {	
			JSONObject json = new JSONObject(response);
			activity.checkAutoLogout(json);
			String success = json.getString("success");
			// A failed save shows the server's message to the user.
			if (success.equals("true")) {
				//保存成功提示框用户
				DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
				 activity.loadBrands() ;

			} else {
				DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally{
			// The progress dialog closes for any non-empty response, even on JSON errors; an empty
			// response closes it too.
			activity.dismissProgress();
		}	
	} else {
		activity.dismissProgress();
	}

}

}
