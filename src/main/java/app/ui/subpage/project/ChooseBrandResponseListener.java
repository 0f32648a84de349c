/*
 * Handles one page of the brand list. A successful reply is parsed with Gson into activity.brands.
 * It then either replaces the adapter's data (page 1) or appends to it (later pages), and binds
 * the row-click listener. An empty reply does nothing, and a failed reply shows the server's msg.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ChooseBrandResponseListener implements com.android.volley.Response.Listener<String> {
final ChooseTheBrandActivity activity;
ChooseBrandResponseListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

@Override
public void onResponse(String response) {
	Log.i("Tag", response);
	boolean empty = DataUtils.isEmpty(response);
	try {	
		if (!empty) {
			JSONObject json = new JSONObject(response);
			activity.checkAutoLogout(json);
			String success = json.getString("success");
			if (success.equals("true")) {
				String rows = json.getString("rows");
				// The anonymous-type token supplies List<ShopCode>, because Gson cannot recover a
				// generic element type from a plain Class.
				activity.brands = activity.gson.fromJson(
						rows , // 解析得到的字符串
						new ChooseBrandTypeToken(this).getType());
				// With pageNumber 1 the adapter's contents are replaced; with pageNumber 2 or
				// higher the new rows are added after the existing ones.
				if (activity.pageNumber ==1) {
					activity.brandAdapter.setShopCodes(activity.brands);
				}else {
					activity.brandAdapter.appendShopCodes(activity.brands);
				}

				// The listener is set again after each load, and it reads brands through this
				// response listener's activity.
				activity.brandList.setOnItemClickListener(new ChooseBrandItemClickListener(this));
				
			}else {
				DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
			}
		} 
	} catch (JSONException e) {
		e.printStackTrace();
	}

}
}
