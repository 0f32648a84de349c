/*
 * Handles a failed add request on EmployeeAcceptanceApplication by closing the loading dialog,
 * logging the Volley error and showing a fixed network-failure toast.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class AddRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final EmployeeAcceptanceApplication application;

    AddRequestErrorListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No null check, so loadingDialog must already exist when this error arrives.
        this.application.loadingDialog.dismiss();
        Log.d("TAG", error.toString());
        DialogHelper.showToast(this.application.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
