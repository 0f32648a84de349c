/*
 * Handles the response to the first login request. An empty response, or a success flag that is
 * not "true", returns to login. So does a user that cannot be parsed, or any parse exception. On
 * success it stores the raw user JSON under "userTO" and the parsed user on the manager, then
 * starts the sync step.
 */
package com.rentelor.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response;

import org.json.JSONObject;

class LoginSuccessListener implements Response.Listener<String> {

    final LoginManager loginManager;
    final String mobile;
    final String password;

    LoginSuccessListener(LoginManager loginManager, String mobile,String password) {
        this.loginManager = loginManager;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onResponse(String response) {
        // Logs only the length, so the body, which holds user data, is not written to the log.
        Log.d("登录", "response length: " + (response == null ? 0 : response.length()));

        if (DataUtils.isEmpty(response)) {
            loginManager.returnToLogin();
            loginManager.dismissProgress();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);

            // Only the exact text "true" counts as success; any other value takes the error
            // branch. A missing key throws and lands in the catch.
            boolean success = jsonObject.getString("success").equals("true");
            if (success) {
                String userJson = jsonObject.getString("result");
                loginManager.user = loginManager.gson.fromJson(userJson, new UserTypeToken(LoginSuccessListener.this).getType());
                if (null != loginManager.user) {
                    // The user must be set before syncLogin, because the sync success path reads
                    // loginManager.user when it navigates.
                    loginManager.preferences.edit().putString("userTO", userJson).commit();
                    loginManager.syncLogin(mobile, password);
                } else {
                    //提示获取用户失败
                    DialogHelper.showToast(loginManager.context, "获取用户信息失败");
                    loginManager.returnToLogin();
                }
            } else {
                String error = jsonObject.getString("msg");
                if (!DataUtils.isEmpty(error))
                    DialogHelper.showToast(loginManager.context, error);
                loginManager.returnToLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(loginManager.context, "登录失败");
            loginManager.returnToLogin();
        } finally {
            // Runs on every path through the try, including those that have already called
            // returnToLogin.
            loginManager.dismissProgress();
        }
    }
}
