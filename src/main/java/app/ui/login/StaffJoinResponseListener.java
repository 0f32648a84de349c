/*
 * Handles the reply to a staff join request. After the loading dialog is hidden, a success flag of
 * "true" takes one of two paths. When isStore is set, it logs in with the user's mobile and the
 * userPass saved in prefs. Otherwise it opens AuditActivity and saves shopId and userId to prefs.
 * Both paths then finish the activity, call finishAll and toast success.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import app.util.ActivityStack;
import app.util.DataUtils;

import com.rentelor.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class StaffJoinResponseListener implements com.android.volley.Response.Listener<String> {
    private final StaffJoinActivity activity;
    private final String phone;

    StaffJoinResponseListener(StaffJoinActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        // An empty reply returns silently.
        if (DataUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject ret = new JSONObject(result);
            if (ret.getString("success").equals("true")) {
                if (activity.isStore) {
                    new LoginManager(activity, activity.loadingDialog, activity.gson, activity.prefs, 3).login(activity.userTO.getMobile(), activity
                            .prefs.getString("userPass", ""));
                } else {
                    activity.startActivity(new Intent(activity,
                            AuditActivity.class));
                    // shopId comes from the static StaffJoinActivity.shopInfo, so that field must
                    // be set before this reply arrives. userId here is the phone given at
                    // construction.
                    activity.prefs.edit()
                            .putString("shopId", StaffJoinActivity.shopInfo.getId())
                            .commit();
                    activity.prefs.edit().putString("userId", phone)
                            .commit();
                }
                activity.finish();
                ActivityStack.getInstance().finishAll();
                activity.showAppContextToast("操作成功");
            } else {
                activity.showAppContextToast("操作失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showAppContextToast("操作失败");
        }

    }
}
