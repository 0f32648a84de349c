/*
 * Volley error callback for the card-info request in OpenTheCardSuccessfulActivity. Any network
 * error only shows a toast telling the user to check the network and retry, and no screen state
 * changes.
 */
package app.ui.work;

import app.util.DialogHelper;

class CardInfoErrorListener implements com.android.volley.Response.ErrorListener {

    final OpenTheCardSuccessfulActivity activity;

    CardInfoErrorListener(
            OpenTheCardSuccessfulActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
