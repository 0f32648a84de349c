/*
 * Runs a two-step login. login posts the mobile and password, and LoginSuccessListener parses the
 * returned user into the shared user field and then calls syncLogin. When the sync succeeds,
 * SyncLoginSuccessListener calls navigateAfterLogin, which stores the user's details in
 * preferences and picks the next screen. All listeners hold this manager and read its context,
 * gson, preferences, user and progress dialog directly, so those fields are shared state. On any
 * failure the listeners call returnToLogin. The context must be an Activity, because navigation
 * casts it.
 */
package com.rentelor.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.bean.UserTO;
import app.newui.ShowActivity;
import app.ui.AuthManager;
import app.ui.BeautyApplication;
import app.ui.login.AuditActivity;
import app.ui.login.AuditNewActivity;
import app.ui.login.LoginActivity;
import app.ui.login.SettingPassActivity;
import app.ui.login.StoreRegisterActivity;
import app.util.AppInfoUtil;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.util.TokenStore;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginManager {

    /**
     * returnToLogin opens LoginActivity only when mode is not 1. With mode 1, a failure leaves the
     * user on the current screen.
     */
    int mode = 1;
    private ProgressDialog progressDialog;
    Gson gson;
    Context context;
    SharedPreferences preferences;
    /**
     * Set by LoginSuccessListener before syncLogin is queued. saveUserInfo and navigateAfterLogin
     * dereference it, so they may run only after a successful login response.
     */
    UserTO user;
    private String password;

    public LoginManager(Context context, ProgressDialog progressDialog, Gson gson,SharedPreferences preferences, int mode) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.gson = gson;
        this.preferences = preferences;
        this.mode = mode;
    }

    /**
     * Queues the request and returns true at once. The return value never reports whether login
     * worked; the outcome arrives later through the listeners.
     */
    public boolean login(final String mobile, final String password) {
        this.password = password;
        final String url = "http://api.salon-booking.example/user/desktop/login";
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        final String json = gson.toJson(params);

        // Both listeners get this manager, and the success listener also gets the credentials so
        // it can pass the mobile on to syncLogin.
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url, new LoginSuccessListener(this,mobile,password), new LoginNetworkErrorListener(this), json, RequestHelper.defaultHeaders(), "application/json");

        return true;
    }

    /**
     * Guarded so that several listeners can call it, even more than once, without error when there
     * is no dialog or it is already hidden.
     */
    final void dismissProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * The shop and user id keys are written only when the user has a shop with a non-empty id. The
     * remaining keys are overwritten on every login, each through its own synchronous commit.
     */
    private void saveUserInfo() {

        TokenStore.saveAccessToken(context,user.getAccess_token());


        boolean canLogin = user.getShop() != null && !DataUtils.isEmpty(user.getShop().getId());

        if (canLogin) {
            preferences.edit().putString("shopId", user.getShop().getId()).commit();
            preferences.edit().putString("shopName", user.getShop().getName()).commit();
            preferences.edit().putString("userId", user.getId()).commit();
        }


        preferences.edit().putString("userName", user.getRealName()).commit();
        preferences.edit().putString("mobile", user.getMobile()).commit();
        preferences.edit().putString("userPass", password).commit();
        preferences.edit().putString("employeeId", user.getEmpSerial()).commit();
        preferences.edit().putString("empNo", user.getEmpId()).commit();
        // The string concatenation turns a null admin status into the text "null", not an empty
        // value.
        preferences.edit().putString("ownerflag", "" + user.getAdminStatus()).commit();
    }

    /**
     * Saves the user first, then routes. No shop goes to store registration. Shop with
     * activatedStatus 0 goes to the audit-waiting screen. A non-boss goes to AuditActivity. A
     * reset flag of 1 goes to password setup. Any other user loads permissions and opens
     * ShowActivity.
     */
    final void navigateAfterLogin() {
        Activity activity = (Activity) context;
        Intent intent;
        saveUserInfo();
        //用户在等待或者审核 isActive
        boolean canLogin = user.getShop() != null && !DataUtils.isEmpty(user.getShop().getId());
        if (canLogin) {

            if (user.getActivatedStatus() == 0) {
                intent = new Intent(activity, AuditNewActivity.class);
                activity.startActivity(intent);
            } else {

                //审核通过,检查登录名是否为空
                boolean isBoss = DataUtils.isEmpty(user.getEmpSerial()) && (user.getAdminStatus() == null || user.getAdminStatus() != 1 ) ? false : true;
                if (!isBoss) {
                    intent = new Intent(context, AuditActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    //如果需要重置密码
                    Integer resetStatus = user.getResetStatus();
                    boolean needResetPass = resetStatus != null && resetStatus == 1;

                    if (needResetPass) {
                        intent = new Intent(context, SettingPassActivity.class).putExtra("isStore", false).putExtra("isFajie", false);
                        activity.startActivityForResult(intent, 1);
                        // Returning here skips the finish call below, so this activity stays alive
                        // to receive the result for request code 1.
                        return;
                    } else {
                        //当前角色权限
                        if (user.getAdminStatus() != null && user.getAdminStatus() == 1)
                            AuthManager.loadShopAuth(context, progressDialog, user.getShop().getId());
                        else
                            AuthManager.loadUserAuth(context, progressDialog, user.getShop().getId(), user.getId());
                        intent = new Intent(context, ShowActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }
        } else {
            // With no shop, the code falls through to finish this activity after opening
            // registration with isRequest set to true.
            openStoreRegister();
        }

        activity.finish();
    }

    private void openLoginActivity() {
        Intent intent;
        intent = new Intent(context, LoginActivity.class);
        Activity activity = (Activity) context;
        activity.startActivity(intent);
        activity.finish();
    }

    final void returnToLogin() {
        if (mode != 1) {
            openLoginActivity();
        }
    }

    private void openStoreRegister() {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(context, StoreRegisterActivity.class).putExtra("isRequest", true));
    }

    /**
     * Reuses a dialog that is already showing rather than stacking a second one. The request body
     * carries only the mobile number.
     */
    public void syncLogin(final String mobile, String password) {
        if (null == progressDialog || !progressDialog.isShowing()) {
            progressDialog = android.app.ProgressDialog.show(context, "", "登录中，请稍后...");
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        final String url = "http://desktop.salon-sync.example/sync/login";
        final String json = gson.toJson(params);
        // The params map is null, and the mobile goes as a JSON body.
        RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(), url, new SyncLoginSuccessListener(this), new SyncLoginErrorListener(this), null, json, "application/json");
    }

    private void mtLogin(String mobile, String password) {
        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("password", password);
        final String url = "http://desktop.salon-sync.example/login/mt";

        Log.e("aa", url);
        RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(), url, new MtLoginSuccessListener(this), new MtLoginErrorListener(this), json, buildDeviceInfoJson(), "application/json");
    }

    private String buildDeviceInfoJson() {
        Map<String, String> device = new HashMap<>();
        device.put("appVersion", AppInfoUtil.getAppVersion(context));
        device.put("source", "Android");
        device.put("osversion", AppInfoUtil.getOsVersion());
        device.put("deviceId", AppInfoUtil.getDeviceId(context));

        return new JSONObject(device).toString();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
