/*
 * Volley error callback for PayActivity's top-up request. It logs the error under tag TAG and
 * shows a network-failure toast, leaving the activity open.
 */
package app.ui.work;

import android.util.Log;

import app.util.DialogHelper;

class TopUpErrorListener implements com.android.volley.Response.ErrorListener {

    final PayActivity activity;

    TopUpErrorListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }

}
