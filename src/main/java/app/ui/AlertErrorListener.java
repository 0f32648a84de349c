/*
 * Volley error handler for the alert fetch that logs the failure and always shows the
 * network-failure toast, since it has no from-create flag.
 */
package app.ui;

import android.util.Log;

import app.util.ToastUtil;

class AlertErrorListener implements com.android.volley.Response.ErrorListener {
    final ShowActivity activity;

    AlertErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The "" prefix turns a null message into the text "null".
        Log.e("TAG", "" + error.getMessage(), error);
        ToastUtil.show(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
