/*
 * Reacts to a failed applicant-list request on EmployeesToApply by logging the error and showing a
 * fixed network-failure toast through getActivity(); no dialog is touched.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class ApplyListErrorListener implements com.android.volley.Response.ErrorListener {

    final EmployeesToApply activity;

    ApplyListErrorListener(EmployeesToApply activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("---------", error.toString());

        DialogHelper.showToast(this.activity.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
