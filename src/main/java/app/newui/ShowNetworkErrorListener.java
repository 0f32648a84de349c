/*
 * Error listener for ShowActivity that logs the failure message, prints the stack trace and shows
 * a network-failure toast through the activity.
 */
package app.newui;

import android.util.Log;

class ShowNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final ShowActivity activity;

    ShowNetworkErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("aa", "failed!" + error.getMessage());
        error.printStackTrace();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
