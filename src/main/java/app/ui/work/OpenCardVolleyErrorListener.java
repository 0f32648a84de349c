/*
 * When a request from the card-opening screen fails, logs the Volley error's text and then shows
 * the fixed network-failure toast.
 */
package app.ui.work;

import android.util.Log;

import app.util.DialogHelper;

class OpenCardVolleyErrorListener implements com.android.volley.Response.ErrorListener {
    final OpenTheCardActivity activity;

    OpenCardVolleyErrorListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        DialogHelper.showToast(this.activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
