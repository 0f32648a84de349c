/*
 * Error listener for SubscribeAddActivity requests that shows a network-failure toast and leaves
 * any loading dialog as it is.
 */
package app.newui;

import app.util.DialogHelper;

class SubscribeErrorListener implements com.android.volley.Response.ErrorListener {
    final SubscribeAddActivity activity;

    SubscribeErrorListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
