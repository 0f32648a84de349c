/*
 * Reports the outcome of requesting a registration SMS. After the loading dialog is hidden, code
 * "200" with success "true" toasts the server's result. Any other reply toasts msg, falling back
 * to result and then to a fixed failure text.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSmsResponseListener implements com.android.volley.Response.Listener<String> {
    private final RegisterActivity activity;

    RegisterSmsResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                if (dbMap.getString("code").equals("200")
                        && dbMap.getString("success").equals("true")) {
                    DialogHelper.showToast(activity,
                            "" + dbMap.getString("result"));
                } else {
                    // A missing msg key throws before the fallbacks run, and the catch shows the
                    // same fixed failure text.
                    String hint = dbMap.getString("msg");
                    if (DataUtils.isEmpty(hint)) {//获得提示
                        hint = dbMap.getString("result");
                    }
                    // This check keeps the toast from being empty when both msg and result are
                    // empty.
                    if (!DataUtils.isEmpty(hint)) {
                        DialogHelper.showToast(activity.getApplicationContext(),
                                hint);
                    } else {
                        DialogHelper.showToast(activity.getApplicationContext(),
                                "获取短信失败");
                    }


                }

            } catch (JSONException e) {
                DialogHelper.showToast(activity.getApplicationContext(),
                        "获取短信失败");
                e.printStackTrace();
            }

        } else {
            DialogHelper.showToast(activity.getApplicationContext(),
                    "网络连接失败,请检查网络后重试");
        }
    }
}
