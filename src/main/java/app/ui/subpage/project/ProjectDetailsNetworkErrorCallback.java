/*
 * Volley error handler for ProjectDetailsActivity: it logs the error at error level, closes
 * loadingDialog and shows a network-failure toast with the activity as context.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ProjectDetailsNetworkErrorCallback implements com.android.volley.Response.ErrorListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsNetworkErrorCallback(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("tag", error.toString());
        this.activity.loadingDialog.dismiss();
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试");
    }
}
