/*
 * Handles the classification list reply. On success, the rows are parsed into activity.shopCodes
 * and the buttons are bound.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChooseClassificationResponseListener implements com.android.volley.Response.Listener<String> {
	final ChooseClassificationActivity activity ;
	ChooseClassificationResponseListener(ChooseClassificationActivity chooseClassificationActivity){
		activity =chooseClassificationActivity;
	}
@Override
public void onResponse(String response) {
	Log.i("分类code", response);
	if (!DataUtils.isEmpty(response)) {
		try {
			JSONObject json = new JSONObject(response);
			activity.checkAutoLogout(json); // 检查登陆
			String success = json.getString("success");
			// The reply's msg is only logged, so the user is not told when the server reports a
			// failure. An empty reply or bad JSON also leaves shopCodes and the buttons unchanged.
			if (success.equals("true")) {
				String rows = json.getString("rows");
				activity.shopCodes = activity.gson.fromJson(
						rows, // 解析得到的字符串
						new ChooseClassificationTypeToken(this).getType());
				// bindButtons runs only after shopCodes has been assigned, so the buttons are
				// built from this reply's data.
				activity.bindButtons();
			} else {
				String msg = json.getString("msg");
				Log.i("err", msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
}
