/*
 * Handles a failed add-project network request. It logs the error, closes the loading dialog and
 * shows a network-failure toast, so the screen does not stay blocked.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class AddProjectErrorListener implements com.android.volley.Response.ErrorListener {
AddProjectErrorListener(AddProjectActivity addProjectActivity) {
	activity = addProjectActivity;
}
final AddProjectActivity activity;

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    Log.d("---------", error.toString());
    activity.loadingDialog.dismiss();
    DialogHelper.showToast(activity.getApplicationContext(),
			"网络连接失败,请检查网络后重试");

}

}
