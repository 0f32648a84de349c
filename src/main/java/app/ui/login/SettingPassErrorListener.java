/*
 * On a Volley error for the password request, hides progress through dismissProgressKeepingDialog,
 * shows a network failure toast and prints the error.
 */
package app.ui.login;

class SettingPassErrorListener implements com.android.volley.Response.ErrorListener {
    private final SettingPassActivity activity;

    SettingPassErrorListener(SettingPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismissProgressKeepingDialog();
        activity.showToast("网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
