/*
 * Handles the reply to a registration request for RegisterActivity. After the loading dialog is
 * hidden, a success flag of "true" toasts and then logs in at once through LoginManager with the
 * phone and password given at construction. Otherwise, code "409" or "403" opens a dialog and any
 * other code toasts the server's msg.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the credentials from the request so that a successful registration can log straight in.
 */
class RegisterResponseListener implements com.android.volley.Response.Listener<String> {
    private final RegisterActivity activity;
    private final String phone;
    private final String password;

    RegisterResponseListener(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                if (dbMap.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            "注册成功");
                    new LoginManager(activity, activity.loadingDialog, activity.gson, activity.prefs, 3).login(phone, password);

                } else if (dbMap.getString("code").equals("409")) {
                    activity.showDialog("您已是示例用户，请使用示例账号登录");
                } else if (dbMap.getString("code").equals("403")) {
                    activity.showDialog("会话超时，请重新登录");
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            dbMap.getString("msg"));
                }

            } catch (JSONException e) {
                // An unparseable reply, or a failed reply without a code key, lands here and shows
                // the raw reply in a server-error toast.
                activity.showToast("服务器错误 : " + result);
                e.printStackTrace();
            }

        } else {
            DialogHelper.showToast(activity.getApplicationContext(),
                    "网络连接失败,请检查网络后重试");
        }
    }
}
