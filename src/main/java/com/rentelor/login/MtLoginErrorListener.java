/*
 * Handles a network failure of the mt login request. It shows a connection-failure toast, prints
 * the error, and calls returnToLogin.
 */
package com.rentelor.login;

import app.util.DialogHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MtLoginErrorListener implements Response.ErrorListener {
    final LoginManager loginManager;

    MtLoginErrorListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.showToast(loginManager.context, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
        loginManager.returnToLogin();
    }
}
