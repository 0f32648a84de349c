/*
 * Handles a failed brand-save request. It closes the progress dialog first, then logs the error
 * and shows a network-failure toast.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ChooseBrandSaveErrorListener implements com.android.volley.Response.ErrorListener {
ChooseBrandSaveErrorListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
	activity.dismissProgress();
	Log.d("---------", error.toString());
	DialogHelper.showToast(activity.getApplicationContext(),
			"网络连接失败,请检查网络后重试");
}

}
