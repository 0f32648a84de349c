/*
 * Handles the reply to a password change in SettingPassActivity. After progress is hidden, a
 * success flag of "true" starts a LoginManager login with the two strings held here, clears the
 * saved password and calls ActivityStack's finishAll. Otherwise it toasts msg, or a generic
 * failure text when msg is empty.
 */
package app.ui.login;

import android.util.Log;

import app.util.ActivityStack;
import app.util.DataUtils;

import com.rentelor.login.LoginManager;

import org.json.JSONObject;

class SettingPassResponseListener implements com.android.volley.Response.Listener<String> {
    private final SettingPassActivity activity;
    private final String oldPassword;
    private final String newPassword;

    SettingPassResponseListener(SettingPassActivity activity, String oldPassword,
                                       String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void onResponse(String result) {
        Log.d("登录", result);
        activity.dismissProgressKeepingDialog();
        // An empty reply returns with no toast.
        if (DataUtils.isEmpty(result)) return;

        try {
            JSONObject userInfo = new JSONObject(result);
            if (userInfo.getString("success").equals("true")) {
                new LoginManager(activity, activity.loadingDialog, activity.gson, activity.prefs, 3).login(oldPassword, newPassword);
                activity.clearSavedPassword();
                ActivityStack.getInstance().finishAll();
            } else {
                if (DataUtils.isEmpty(userInfo.getString("msg"))) {
                    activity.showToast("操作失败");
                } else {
                    activity.showToast(userInfo.getString("msg"));
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing key, ends here and shows a data error toast.
            e.printStackTrace();
            activity.showToast("数据出现异常");
        }
    }
}
