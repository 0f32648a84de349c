/*
 * Handles a failed brand-list request by logging the error and showing a network-failure toast. It
 * closes no dialog.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ChooseBrandErrorListener implements com.android.volley.Response.ErrorListener {
ChooseBrandErrorListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
	Log.d("---------", error.toString());
	DialogHelper.showToast(activity.getApplicationContext(),
			"网络连接失败,请检查网络后重试");
}

}
