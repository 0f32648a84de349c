/*
 * Handles the reply to verifying a password-reset code. After the loading dialog is hidden, a
 * success flag of "true" opens ForgetSetActivity with the phone and the activity's authCode as
 * extras. Any other flag toasts the server's msg.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPassVerifyListener implements com.android.volley.Response.Listener<String> {
    private final ForgetPassActivity activity;
    private final String phone;

    ForgetPassVerifyListener(ForgetPassActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        if (DataUtils.isEmpty(result)) {
            DialogHelper.showToast(activity.getApplicationContext(),"网络连接失败,请检查网络后重试");
            return;
        }

        try {
            JSONObject ret = new JSONObject(result);
            // Every parsed reply passes through the activity's checkAutoLogout before the success
            // flag is read.
            activity.checkAutoLogout(ret);
            if (ret.getString("success").equals("true")) {
                activity.startActivity(new Intent(activity,
                        ForgetSetActivity.class).putExtra("phone", phone).putExtra("authcode", activity.authCode));
            } else {
                DialogHelper.showToast(activity.getApplicationContext(), ret.getString("msg"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed and shows no toast.
            e.printStackTrace();
        }
    }
}
