/*
 * Handles a failed message-list request: logs the error with its message, hides the loading dialog
 * if present, and shows a network-failure toast using the application context.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DialogHelper;

class MessListErrorListener implements com.android.volley.Response.ErrorListener {

    final UserMessActivity messActivity;

    MessListErrorListener(UserMessActivity userMessActivity) {
        messActivity = userMessActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        if (messActivity.loadingDialog != null) {
            messActivity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(messActivity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
