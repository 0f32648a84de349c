/*
 * When a cashier-state request fails, this hides the activity's progress indicator, shows a
 * network-failure toast, then prints the error.
 */
package app.newui;

class CashierStatusErrorListener implements com.android.volley.Response.ErrorListener {
    final SystemActivity activity;

    CashierStatusErrorListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismissProgress();
        activity.showToast("网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
