/*
 * Collects a new password twice and submits it, together with the phone and auth code from the
 * previous step, as a JSON body to the reset-password endpoint. ForgetSetResponseListener receives
 * the reply. init reads the authcode extra and binds the two fields. The accomplish button runs
 * logoutToLogin, which validates before sending anything. clearSavedPassword blanks the stored
 * "userPass" preference, the value LoginActivity uses to prefill its password field.
 */
package app.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

public class ForgetSetActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    EditText newPassEdit;
    EditText confirmPassEdit;
    /**
     * Replaced in init by the "authcode" extra, which is null if the caller did not pass it.
     */
    private String authCode = "";

    /**
     * Checks run in order and stop at the first failure with a toast. The progress dialog appears
     * only after every check passes, so no early return has to dismiss it. Lengths 6 to 18
     * inclusive pass: 5 or 19 characters are rejected.
     */
    private void logoutToLogin() {
        hideIM(newPassEdit);
        String newPass = newPassEdit.getText().toString();
        String confirmPass = confirmPassEdit.getText().toString();
        if (DataUtils.isEmpty(newPass)) {
            showToast("请输入新密码");
            return;
        } else if (newPass.length() < 6 || newPass.length() > 18) {
            showToast("密码长度必须大于6位小于18位");
            return;
        }
        if (DataUtils.isEmpty(confirmPass)) {
            showToast("请再次输入新密码");
            return;
        } else if (!newPass.equals(confirmPass)) {
            showToast("两次密码不一致，请重新输入");
            return;
        }
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在修改中，请稍后...");
        Map<String, String> params = new HashMap<String, String>();
        // The phone is read from the "phone" extra at send time rather than stored during init.
        params.put("mobile", getIntent().getStringExtra("phone"));
        params.put("authcode", authCode);
        params.put("newPassword", newPass);
        Log.d("main", "参数" + params.keySet());
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(),
                "https://api.frontdesk.example/user/desktop/forgetpwd",
                new ForgetSetResponseListener(this), new ActivityNetworkErrorListener(),
                gson.toJson(params), RequestHelper.defaultHeaders(), "application/json");
    }

    /**
     * commit writes the empty value synchronously before returning.
     */
    final void clearSavedPassword() {
        prefs.edit().putString("userPass", "").commit();
    }

    @Override
    protected void init() {
        // Registered so that ActivityStack.finishAll can close this screen.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.forget_set);
        setTitleBar("重置密码");
        authCode = getIntent().getStringExtra("authcode");
        newPassEdit = (EditText) findViewById(R.id.setting_pass_sett);
        confirmPassEdit = (EditText) findViewById(R.id.setting_pass_again);
        findViewById(R.id.accomplish).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.accomplish:
                logoutToLogin();
                break;
            default:
                break;
        }
    }

    private void setTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

}
