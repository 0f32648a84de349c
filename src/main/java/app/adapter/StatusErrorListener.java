/*
 * Volley error callback for a status-change request. It dismisses the adapter's progress dialog if
 * one is set and shows a network-failure toast, leaving the row as it is.
 */
package app.adapter;

import app.util.DialogHelper;

class StatusErrorListener implements com.android.volley.Response.ErrorListener {
    final ReserveAdapter adapter;

    StatusErrorListener(ReserveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (adapter.progressDialog != null) adapter.progressDialog.dismiss();
        DialogHelper.showToast(adapter.context, "网络连接失败,请检查网络后重试");
    }
}
