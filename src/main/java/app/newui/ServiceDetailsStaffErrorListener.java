/*
 * On a failed staff request, dismisses the loading dialog and ends the list's refresh state, each
 * only if it exists, so the screen does not stay busy. It then prints the trace and shows an error
 * toast.
 */
package app.newui;

import app.util.DialogHelper;

class ServiceDetailsStaffErrorListener implements com.android.volley.Response.ErrorListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsStaffErrorListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        if (null != activity.listView) {
            activity.listView.onRefreshComplete();
        }
        error.printStackTrace();

        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
