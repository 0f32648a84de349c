package com.rentelor.login;

import app.util.DialogHelper;

import com.a.a.t;
import com.a.a.y;

class LoginNetworkErrorListener implements t.a_2 {

    final LoginManager loginManager;

    LoginNetworkErrorListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void a(y error) {
        loginManager.dismissProgress();
        DialogHelper.showToast(loginManager.context, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
        loginManager.returnToLogin();
    }
}
