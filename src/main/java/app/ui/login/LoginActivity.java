/*
 * Presents the account login screen and starts login either from the typed credentials or from
 * fixed demo credentials, handing both to LoginManager. init clears ActivityStack, registers this
 * screen, inflates the layout, binds views and prefills them through logoutToLogin, and starts
 * DnsRequestRunnable on a background thread. Saved preferences fill the fields first, and intent
 * extras then override them. Other taps open registration, forgot-password, or the guidance
 * screen.
 */
package app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.GuidanceActivity;
import app.util.ActivityStack;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.view.ClearEditText;

import com.rentelor.beautyorder.R;
import com.rentelor.login.LoginManager;

/**
 * 登录注册界面
 *
 */
public class LoginActivity extends BaseActivity {

    private ClearEditText mobileEdit;
    private ClearEditText passEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the application-wide logged-out flag each time this screen is created.
        BeautyApplication.isLoggedOut = false;
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty "phone" extra overwrites the number field and moves focus to the
            // password field.
            String phone = intent.getStringExtra("phone");
            if (!DataUtils.isEmpty(phone)) {
                mobileEdit.setText(phone);
                passEdit.requestFocus();
            }
        }
    }

    /**
     * Binds the two inputs and four buttons, then fills from preferences before fillFromIntent, so
     * non-empty extras win over saved values.
     */
    private void logoutToLogin() {

        mobileEdit = (ClearEditText) findViewById(R.id.user_mobile);
        passEdit = (ClearEditText) findViewById(R.id.user_pass);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_pass_forget).setOnClickListener(this);
        findViewById(R.id.demonstration_btn).setOnClickListener(this);

        mobileEdit.setText("" + prefs.getString("mobile", ""));
        passEdit.setText("" + prefs.getString("userPass", ""));
        fillFromIntent();
        initTitleBar();
    }

    private void initTitleBar() {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    /**
     * 用启动参数中的帐号和密码填充输入框
     */
    private void fillFromIntent() {

        String returnPhone = getIntent().getStringExtra("mobile");
        if (!DataUtils.isEmpty(returnPhone)) {
            mobileEdit.setText("" + returnPhone);
        }
        String newPass = getIntent().getStringExtra("userPass");
        if (!DataUtils.isEmpty(newPass)) {
            passEdit.setText("" + newPass);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                // The title-bar return opens GuidanceActivity and closes login.
                startActivity(new Intent(LoginActivity.this, GuidanceActivity.class));
                finish();
                break;
            case R.id.login_register:/*账号注册*/
                startActivityForResult(new Intent(this, RegisterActivity.class), 1);
                finish();
                break;
            case R.id.login_pass_forget:/*忘记密码*/
                // Passes the current number as "mobile", which ForgetPassActivity uses to prefill
                // in forget mode. No isRevamp extra is sent, so that screen opens in forget mode.
                startActivityForResult(
                        new Intent(this, ForgetPassActivity.class).putExtra("mobile", mobileEdit.getText().toString()), 2);
                break;
            case R.id.login_btn:/*登录*/
                // The "isTest" preference records whether this is a demo session: the regular
                // button clears it and the demo button sets it.
                prefs.edit().putBoolean("isTest", false).commit();
                doLogin(null, null);
                break;
            case R.id.demonstration_btn:/*演示*/
                prefs.edit().putBoolean("isTest", true).commit();
                demoLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Supplies fixed credentials so doLogin skips the field checks entirely.
     */
    private void demoLogin() {
        prefs.edit().putBoolean("isTest", true).commit();
        String name = "10000000000";
        String password = "DEMO_PASSWORD";
        doLogin(name, password);
    }

    /**
     * Shows the progress dialog first. When both arguments are non-empty they are used directly.
     * Otherwise the typed fields are checked, and the dialog is dismissed on each failure. The
     * same dialog, gson and prefs are passed to LoginManager.
     */
    private void doLogin(String name, String passcode) {
        hideIM(passEdit);
        Log.d("main", "RegistrationId = " + prefs.getString("RegistrationId", ""));
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "登录中，请稍后...");
        String pass = passEdit.getText().toString();
        if (!DataUtils.isEmpty(name) && !DataUtils.isEmpty(passcode)){
            new LoginManager(this, loadingDialog, gson, prefs, 1).login(name, passcode);
            return;
        }
        if (DataUtils.isEmpty(mobileEdit.getText().toString())) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "帐号不能为空");
            return;
        } else if (DataUtils.isEmpty(pass)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "密码不能为空");
            return;
        }
        new LoginManager(this, loadingDialog, gson, prefs, 1).login(mobileEdit.getText().toString(), pass);
    }

    /**
     * Starts the target with request code 100 and a slide transition. onActivityResult does not
     * act on code 100.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 for request 1, the registration request, is passed on to this activity's
        // caller as result 1 before login closes.
        if (resultCode == 101) {
            if (requestCode == 1) {
                setResult(1);
                finish();
            }
        }
    }

    @Override
    protected void init() {
        // finishAll runs before push, so login ends up as the only activity registered in the
        // stack.
        ActivityStack.getInstance().finishAll();
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.login);
        logoutToLogin();
        // Runs on its own thread so the work stays off the main thread.
        new Thread(new DnsRequestRunnable(this)).start();
    }

    @Override
    protected void initView() {
    }

}
