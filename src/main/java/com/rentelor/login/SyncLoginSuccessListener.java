/*
 * Handles the sync response. Parsing happens only after the progress dialog is hidden. A success
 * flag of "true" hands over to navigateAfterLogin. Any other flag shows a sync-failure toast and
 * returns to login. A parse failure returns to login without a toast.
 */
package com.rentelor.login;

import android.util.Log;

import app.util.DialogHelper;

import com.android.volley.Response;

import org.json.JSONObject;

class SyncLoginSuccessListener implements Response.Listener<String> {
    final LoginManager loginManager;

    SyncLoginSuccessListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onResponse(String response) {
        // Log.d takes the raw response, so a null body reaches the log call before any check.
        Log.d("登录同步", response);
        loginManager.dismissProgress();
        try {
            JSONObject jsonObject;

            jsonObject = new JSONObject(response);
            boolean success = jsonObject.getString("success").equals("true");
            if (success) {
                // The user parsed in LoginSuccessListener must still be set on the manager at this
                // point.
                loginManager.navigateAfterLogin();
            } else {
                DialogHelper.showToast(loginManager.context, "登录同步失败");
                loginManager.returnToLogin();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            loginManager.returnToLogin();
        } finally {
            loginManager.dismissProgress();
        }
    }
}
