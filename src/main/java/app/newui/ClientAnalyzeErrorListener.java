/*
 * For ClientAnalyzeActivity requests that fail, shows a network-failure toast on the activity and
 * prints the stack trace.
 */
package app.newui;

import app.util.DialogHelper;

class ClientAnalyzeErrorListener implements com.android.volley.Response.ErrorListener {
    final ClientAnalyzeActivity activity;

    ClientAnalyzeErrorListener(ClientAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
