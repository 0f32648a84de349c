/*
 * Handles failures the same way as the other client-analysis error listener: a network-failure
 * toast on the activity, then the error is printed.
 */
package app.newui;

import app.util.DialogHelper;

class ClientAnalyzeToastErrorListener implements com.android.volley.Response.ErrorListener {
    final ClientAnalyzeActivity activity;

    ClientAnalyzeToastErrorListener(ClientAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
