/*
 * Volley error handler that logs the error message under tag "aa", prints the stack trace and
 * shows an error toast, without dismissing any progress UI.
 */
package app.newui;

import android.util.Log;

class ShowActivityNetErrorListener implements com.android.volley.Response.ErrorListener {

    final ShowActivity activity;

    ShowActivityNetErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("aa", "failed!" + error.getMessage());
        error.printStackTrace();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
