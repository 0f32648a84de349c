/*
 * Handles a failed leave request by printing the error and showing a connection-failed toast in
 * the staff list's context, leaving the list unchanged.
 */
package app.adapter;

import app.util.DialogHelper;

class LeaveErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffListAdapter adapter;

    LeaveErrorListener(StaffListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        DialogHelper.showToast(adapter.context, "网络连接失败,请检查网络后重试");
    }
}
