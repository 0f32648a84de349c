package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class ApplyListErrorListener implements com.a.a.t.a_2 {

    final EmployeesToApply activity;

    ApplyListErrorListener(EmployeesToApply activity) {
        this.activity = activity;
    }

    /**
     * Logs the error and shows a "network failed, check and retry" toast. The applicant list is
     * left unchanged.
     */
    @Override
    public void a(com.a.a.y error) {
        Log.d("---------", error.toString());

        DialogHelper.showToast(this.activity.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
