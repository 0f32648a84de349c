package com.rentelor.login;

import app.util.DialogHelper;

import com.a.a.t;
import com.a.a.y;

class SyncLoginErrorListener implements t.a_2 {

    final LoginManager loginManager;

    SyncLoginErrorListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void a(y error) {
        loginManager.dismissProgress();
        DialogHelper.showToast(loginManager.context, "登录同步失败");
        error.printStackTrace();
        loginManager.returnToLogin();
    }
}
