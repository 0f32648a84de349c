/*
 * Shows the fixed network-failure toast for any failed request on the top-up screen. The Volley
 * error is neither logged nor inspected.
 */
package app.ui.work;

import app.util.DialogHelper;

class TopUpNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final TopUpActivity activity;

    TopUpNetworkErrorListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(this.activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
