/*
 * Handles a failed Volley request on the authority edit screen: hides the loading dialog if one
 * exists, shows a network-failure toast, then prints the stack trace.
 */
package app.ui.subpage;

import app.util.DialogHelper;

class AuthorityEditErrorListener implements com.android.volley.Response.ErrorListener {

    final AuthorityEditActivity authorityEditActivity;

    AuthorityEditErrorListener(AuthorityEditActivity authorityEditActivity) {
        this.authorityEditActivity = authorityEditActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (authorityEditActivity.loadingDialog != null) {
            authorityEditActivity.loadingDialog.dismiss();
        }

        // 显示提示
        DialogHelper.showToast(authorityEditActivity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
