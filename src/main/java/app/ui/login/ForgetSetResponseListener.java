/*
 * Handles the reply to setting a new password. On success it toasts that the change worked, opens
 * LoginActivity and clears the saved password. Otherwise it toasts the server's msg.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetSetResponseListener implements com.android.volley.Response.Listener<String> {
    private final ForgetSetActivity activity;

    ForgetSetResponseListener(ForgetSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        // An empty reply returns silently once the dialog is hidden.
        if (DataUtils.isEmpty(result)) return;
        try {
            JSONObject ret = new JSONObject(result);
            // Every parsed reply goes through checkAutoLogout before the success flag is read.
            activity.checkAutoLogout(ret);
            if (ret.getString("success").equals("true")) {
                DialogHelper.showToast(activity.getApplicationContext(), "修改成功，请重新登录");
                activity.startActivity(new Intent(activity,
                        LoginActivity.class));
                activity.clearSavedPassword();
            } else {
                DialogHelper.showToast(activity.getApplicationContext(), ret.getString("msg"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
