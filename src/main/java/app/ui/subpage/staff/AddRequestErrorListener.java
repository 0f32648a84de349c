package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class AddRequestErrorListener implements com.a.a.t.a_2 {
    final EmployeeAcceptanceApplication application;

    AddRequestErrorListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    /**
     * Dismisses the loading dialog so the screen is not left blocked, then shows a "network
     * failed, check and retry" toast.
     */
    @Override
    public void a(com.a.a.y error) {
        this.application.loadingDialog.dismiss();
        Log.d("TAG", error.toString());
        DialogHelper.showToast(this.application.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
