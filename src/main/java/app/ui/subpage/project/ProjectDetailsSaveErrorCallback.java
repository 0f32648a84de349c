/*
 * Volley error handler for a ProjectDetailsActivity save: it closes loadingDialog and shows a
 * toast saying the network failed and this edit was not applied.
 */
package app.ui.subpage.project;

import app.util.DialogHelper;

class ProjectDetailsSaveErrorCallback implements com.android.volley.Response.ErrorListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsSaveErrorCallback(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.loadingDialog.dismiss();
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试,本次修改失败");
    }
}
