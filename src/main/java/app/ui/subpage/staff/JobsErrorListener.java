/*
 * Handles a failed job-list request by closing the loading dialog when present and showing a fixed
 * network-failure toast; unlike the success path, it opens no job popup.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class JobsErrorListener implements com.android.volley.Response.ErrorListener {
    final EmployeeAcceptanceApplication application;

    JobsErrorListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (application.loadingDialog != null)
            application.loadingDialog.dismiss();
        DialogHelper.showToast(application, "网络连接失败,请检查网络后重试");
    }
}
