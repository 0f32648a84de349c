/*
 * Handles a failed member-details request for MemberDetailsActivity by closing the loading dialog
 * and showing a network failure toast.
 */
package app.ui.subpage.member;

import app.util.DialogHelper;

class MemberDetailsLoadErrorListener implements com.android.volley.Response.ErrorListener {

    final MemberDetailsActivity activity;

    MemberDetailsLoadErrorListener(MemberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // The null check lets this run even when no loading dialog was created.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");

    }

}
