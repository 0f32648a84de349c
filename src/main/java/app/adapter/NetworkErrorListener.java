/*
 * Reports a failed departure-list request by printing the Volley error and showing a fixed
 * network-failure toast in the adapter's context.
 */
package app.adapter;

import app.util.DialogHelper;

/**
 * Response error listener of Departure list Item
 */
class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final DepartureListAdapter adapter;

    NetworkErrorListener(DepartureListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        DialogHelper.showToast(adapter.context, "网络连接失败,请检查网络后重试");
    }
}
