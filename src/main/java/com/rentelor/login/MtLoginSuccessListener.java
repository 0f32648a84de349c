/*
 * Handles the mt login response. An empty body returns to login and hides the progress dialog. A
 * success flag of "true" goes straight to navigateAfterLogin. Any other flag shows the server's
 * msg and returns to login. A malformed body returns to login without a toast.
 */
package com.rentelor.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class MtLoginSuccessListener implements Response.Listener<String> {
    final LoginManager loginManager;

    MtLoginSuccessListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "http://desktop.salon-sync.example/login/mt response : " + response);
        // returnToLogin comes before the dismiss here, so the dialog is hidden even when no new
        // screen opens.
        if (DataUtils.isEmpty(response)) {
            loginManager.returnToLogin();
            loginManager.dismissProgress();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("success").equals("true")) {
                // The user field must already be set, because navigation reads it.
                loginManager.navigateAfterLogin();
            } else {
                String error = jsonObject.getString("msg");
                DialogHelper.showToast(loginManager.context, error);
                loginManager.returnToLogin();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginManager.returnToLogin();
        }
    }
}
