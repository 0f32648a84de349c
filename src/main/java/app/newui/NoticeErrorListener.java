/*
 * When the notice request fails, logs the error with its message and stack trace, then toasts a
 * network-failure message through the application context.
 */
package app.newui;

import android.util.Log;

import app.util.DialogHelper;

class NoticeErrorListener implements com.android.volley.Response.ErrorListener {
    final ShowActivity activity;

    NoticeErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
