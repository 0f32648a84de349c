/*
 * Handles a network failure of the sync request. It hides the progress dialog, shows a
 * sync-failure toast, and calls returnToLogin, which reopens login only outside mode 1.
 */
package com.rentelor.login;

import app.util.DialogHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncLoginErrorListener implements Response.ErrorListener {

    final LoginManager loginManager;

    SyncLoginErrorListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loginManager.dismissProgress();
        DialogHelper.showToast(loginManager.context, "登录同步失败");
        error.printStackTrace();
        loginManager.returnToLogin();
    }
}
