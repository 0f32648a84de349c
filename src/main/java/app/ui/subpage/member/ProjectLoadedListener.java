/*
 * Handles the service-detail reply for EmployeeAddActivity by storing the parsed project and
 * handing it to fillProject.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.ShopProjectBean;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务详情的回复："obj" 读成 ShopProjectBean，按它的工种列出员工选择行。
 */
class ProjectLoadedListener implements com.android.volley.Response.Listener<JSONObject> {
	final EmployeeAddActivity activity;

	ProjectLoadedListener(EmployeeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("gongzhong", "" + response);
		try {
			// Runs before success is read, so failed replies are checked too.
			activity.checkAutoLogout(response);
			if (response.getString("success").equals("true")) {
				// Stored on the activity because EmployeeAddButtonListener later returns
				// activity.project as "bean".
				activity.project = activity.gson.fromJson(response.getString("obj"), ShopProjectBean.class);
				activity.fillProject(activity.project);
			} else {
				DialogHelper.showToast(activity.getApplicationContext(), response.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
