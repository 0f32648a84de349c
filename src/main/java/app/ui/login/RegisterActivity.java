/*
 * Registers a new account by phone: it requests an SMS code, counts down before allowing a resend,
 * and submits phone, code, password and a device record as JSON to the registration endpoint.
 * logoutToLogin handles the code request and timer. submitRegistration validates the input and
 * posts it, and RegisterResponseListener receives the phone and password along with the reply.
 * showDialog and returnToGuidance are not private, so other classes in the package can call back
 * into the activity. The title-bar return and the hardware back key both go to GuidanceActivity.
 */
package app.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.GuidanceActivity;
import app.ui.subpage.ClauseActivity;
import app.util.ActivityStack;
import app.util.AppInfoUtil;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.view.CustomDialog;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity {


    @Override
    protected void initView() {

    }

    /**
     * Created once in init and reused for every send. Each send overwrites the same keys, then
     * copies them into a fresh map for the request.
     */
    Map<String, String> smsParams;
    private EditText mobileEdit;
    private EditText codeEdit;
    private EditText passEdit;
    private Button getCodeButton;
    /**
     * Only one countdown is kept: each send cancels the previous timer before replacing it.
     */
    private RegisterResendTimer resendTimer;

    private void setTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                submitRegistration();
                break;
            case R.id.ll_return:
                // Type 0 opens guidance with no extras.
                returnToGuidance(0);
                break;
            case R.id.btnGetcode:
                logoutToLogin();
                break;
            case R.id.login_register_service:
                startActivity(new Intent(this, ClauseActivity.class).putExtra("clause", 1));
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        ActivityStack.getInstance().push(this);
        smsParams = new HashMap<String, String>();
        setContentView(R.layout.register_new);
        mobileEdit = (EditText) findViewById(R.id.user_mobile);
        passEdit = (EditText) findViewById(R.id.user_pass);
        codeEdit = (EditText) findViewById(R.id.join_code);
        getCodeButton = (Button) findViewById(R.id.btnGetcode);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.login_register_service).setOnClickListener(this);
        setTitleBar("注册");
    }

    /**
     * Shows the dialog before validating, so each failure branch dismisses it. On success the
     * dialog is left open while the request is pending.
     */
    private void logoutToLogin() {

        hideIM(codeEdit);
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "获取中，请稍后...");
        Map<String, String> params = new HashMap<String, String>();
        String phone = mobileEdit.getText().toString();
        if (!DataUtils.isMobileNumber(phone)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
            return;
        }
        // The key is the phone, then the current hour as ten digits, then "desktop", so it changes
        // every clock hour. StringUtil.encode transforms it before sending.
        String key = phone + DateUtil.format("yyyyMMddHH") + "desktop";
        Log.e("aa", "sms_key = " + key);

        // On an encoding failure the method returns before the timer starts, leaving the send
        // button usable.
        try {
            smsParams.put("sms_key", StringUtil.encode(key));
        } catch (Exception e1) {
            DialogHelper.showToast(this, "获取验证码失败");
            loadingDialog.dismiss();
            e1.printStackTrace();
            return;
        }
        smsParams.put("phone", mobileEdit.getText().toString());
        smsParams.put("app_name", "靓丽前台");
        smsParams.put("app_version", AppInfoUtil.getVersionName(this));
        smsParams.put("product", "desktop");
        smsParams.put("device_id", AppInfoUtil.getDeviceId(this));
        params.putAll(smsParams);
        Log.i("main", "参数" + params.toString());
        // Cancelling stops an older countdown from running alongside the new one.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // The timer starts before the request is queued, so the resend wait applies even when the
        // request fails.
        resendTimer = new RegisterResendTimer(60000L, 1000L);
        resendTimer.start();
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(),
                "https://api.frontdesk.example/message/sendSms",
                new RegisterSmsResponseListener(this), new ActivityNetworkErrorListener(),
                gson.toJson(params), "application/json");
    }

    /**
     * Checks run in order: phone format, code present, password present, then length 6 to 18
     * inclusive. The first failure dismisses the dialog and shows a toast.
     */
    private void submitRegistration() {

        hideIM(passEdit);
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "注册中，请稍后...");
        Map<String, String> params = new HashMap<String, String>();
        String phone = mobileEdit.getText().toString();
        String pass = passEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (!DataUtils.isMobileNumber(phone)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
            return;
        } else if (DataUtils.isEmpty(code)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "请输入验证码");
            return;
        } else if (DataUtils.isEmpty(pass)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "请输入密码");
            return;
        } else if ((pass.length() < 6 || pass.length() > 18)) {
            loadingDialog.dismiss();
            DialogHelper.showToast(getApplicationContext(), "请输入6-18位密码");
            return;
        }
        // recordBean is serialised to a JSON string and stored as a string value, so the request
        // body carries it double-encoded, e.g. "recordBean":"{\"appVersion\":...}".
        Map<String, String> recordBean = new HashMap<>();
        recordBean.put("appVersion", AppInfoUtil.getVersionName(this));
        recordBean.put("source", DeviceUtil.getSource());
        recordBean.put("osversion", DeviceUtil.getOsVersion());
        recordBean.put("deviceId", AppInfoUtil.getDeviceId(this));
        params.put("mobile", phone);
        params.put("authcode", code);
        params.put("password", pass);
        params.put("recordBean", gson.toJson(recordBean));
        Log.i("main", "参数" + params.keySet());
        // The phone and password are handed to RegisterResponseListener together with the
        // activity.
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(),
                "https://api.frontdesk.example/user/desktop/reg",
                new RegisterResponseListener(this, phone, pass), new ActivityNetworkErrorListener(),
                gson.toJson(params), RequestHelper.defaultHeaders(), "application/json");

    }

    /**
     * The confirm button is handled by RegisterRetryDialogListener, which receives this activity.
     */
    public void showDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new RegisterRetryDialogListener(this));
        builder.create().show();
    }

    /**
     * Opens LoginChoiceActivity without finishing, so this screen stays on the back stack.
     */
    private void openLoginChoice() {
        Intent intent = new Intent(RegisterActivity.this, LoginChoiceActivity.class);
        startActivity(intent);
    }


    /**
     * Type 1 adds the typed phone and fzone true. Any other value sends no extras. Both cases
     * finish this screen.
     */
    void returnToGuidance(int type) {
        Intent intent = new Intent(RegisterActivity.this, GuidanceActivity.class);
        if (type == 1) {
            intent.putExtra("phone", mobileEdit.getText().toString());
            intent.putExtra("fzone", true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key-down sends the user to GuidanceActivity instead of the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            returnToGuidance(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from updating the button after destruction.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each tick disables the send button and shows the whole seconds left, e.g. 30400 ms shows 30.
     * onFinish restores the retry text and re-enables the button.
     */
    class RegisterResendTimer extends CountDownTimer {
        public RegisterResendTimer(long millisInFuture,
                                   long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setClickable(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取验证码");
            getCodeButton.setClickable(true);
        }
    }
}
