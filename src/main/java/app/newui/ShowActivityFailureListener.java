/*
 * Volley error handler that hides ShowActivity's progress indicator first, then shows an error
 * toast through the activity's own showToast.
 */
package app.newui;

class ShowActivityFailureListener implements com.android.volley.Response.ErrorListener {

    final ShowActivity activity;

    ShowActivityFailureListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismissProgress();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
