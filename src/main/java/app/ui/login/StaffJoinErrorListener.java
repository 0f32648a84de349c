/*
 * On a Volley error for the staff join request, logs the error, hides the loading dialog and shows
 * a network failure toast.
 */
package app.ui.login;

import android.util.Log;

class StaffJoinErrorListener implements com.android.volley.Response.ErrorListener {
    private final StaffJoinActivity activity;

    StaffJoinErrorListener(StaffJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        activity.loadingDialog.dismiss();
        activity.showAppContextToast("网络连接失败,请检查网络后重试");
    }
}
