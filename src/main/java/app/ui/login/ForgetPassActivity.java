/*
 * Drives the phone-verification step of password reset or password change: it requests an SMS
 * code, counts down before allowing a resend, then submits the phone and code for checking. The
 * isRevamp intent extra, read in init, decides which of two layouts is visible, which code field
 * verifyCode reads, and which button the resend timer updates. logoutToLogin sends the SMS request
 * and starts the timer. verifyCode posts the check, and ForgetPassResponseListener and
 * ForgetPassVerifyListener receive the replies. onDestroy cancels any running timer.
 */
package app.ui.login;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.AppInfoUtil;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    EditText phoneEdit;
    EditText codeEdit;
    EditText codeUpEdit;
    TextView phoneUpView;
    Button getCodeButton;
    Button getCodeUpButton;
    View forgetView;
    View revampView;
    /**
     * Holds the code last read by verifyCode: from codeUpEdit in change mode, from codeEdit in
     * forget mode.
     */
    String authCode;
    /**
     * Set once in init from the intent extra. True selects the change-password layout, false the
     * forgot-password layout.
     */
    boolean isRevamp = false;
    /**
     * Only one countdown is kept: each new send cancels the previous timer before replacing it.
     */
    ForgetPassResendTimer resendTimer;
    private void setTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            // Both send buttons call the same method. Only the timer's isRevamp check decides
            // which button shows the countdown.
            case R.id.btnGetcode:
                logoutToLogin();
                break;
            case R.id.btnGetcode_up:
                logoutToLogin();
                break;
            case R.id.nextBtn:
                verifyCode();
                break;
            default:
                break;
        }
    }

    private void focusView(View view) {
        view.requestFocus();
    }

    /**
     * Requests an SMS code for the number in phoneEdit, which is filled in both modes. An invalid
     * number only shows a toast, and nothing is sent or started. Focus moves to codeEdit first,
     * even in change mode, where that field belongs to the hidden layout.
     */
    private void logoutToLogin() {
        focusView(codeEdit);
        Map<String, String> params = new HashMap<String, String>();
        String phone = phoneEdit.getText().toString();
        if (!DataUtils.isMobileNumber(phone)) {
            DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
        } else {
            // The key is the phone, then the current hour as ten digits, then "desktop", so it
            // differs from one clock hour to the next. StringUtil.encode transforms it before it
            // is sent.
            String key = phone + DateUtil.format("yyyyMMddHH") + "desktop";
            Log.e("aa", "sms_key = " + key);

            // If encoding throws, the method returns before the timer starts, so the send button
            // stays usable for a retry.
            try {
                params.put("sms_key", StringUtil.encode(key));
            } catch (Exception e1) {
                DialogHelper.showToast(this, "获取验证码失败");
                e1.printStackTrace();
                return;
            }
            params.put("phone", phone);
            params.put("app_name", "靓丽前台");
            params.put("app_version", AppInfoUtil.getVersionName(this));
            params.put("product", "desktop");
            params.put("device_id", AppInfoUtil.getDeviceId(this));
            params.putAll(params);
            Log.i("main", "参数" + params.toString());
            // Cancelling first stops an older timer from ticking alongside the new one and
            // fighting over the button text.
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            // Sixty seconds with one-second ticks. The timer starts before the request is queued,
            // so it runs even when the request later fails.
            resendTimer = new ForgetPassResendTimer(60000L, 1000L);
            resendTimer.start();
            RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(),
                    "https://api.frontdesk.example/message/sendSms",
                    new ForgetPassResponseListener(this), new ActivityNetworkErrorListener(),
                    gson.toJson(params), "application/json");

        }
    }

    /**
     * Shows the progress dialog before validating, so each failure branch must dismiss it. On
     * success the dialog stays open while the request is pending.
     */
    private void verifyCode() {
        hideIM(codeEdit);
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "验证中，请稍后...");
        Map<String, String> params = new HashMap<String, String>();
        // Reads the code field that belongs to the visible layout.
        if (isRevamp) {
            authCode = codeUpEdit.getText().toString();
        } else {
            authCode = codeEdit.getText().toString();
        }
        String phone = phoneEdit.getText().toString();
        if (!DataUtils.isMobileNumber(phone)) {
            DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
            loadingDialog.dismiss();
        } else if (DataUtils.isEmpty(authCode)) {
            DialogHelper.showToast(getApplicationContext(), "请输入验证码");
            loadingDialog.dismiss();
        } else {
            params.put("mobile", phone);
            params.put("authcode", authCode);
            params.put("product", "desktop");
            Log.e("main", params.keySet().toString());
            // Sent as form parameters, unlike the SMS request's JSON body. The phone is handed to
            // ForgetPassVerifyListener together with the activity.
            RequestHelper.addPostRequest(BeautyApplication.getInstance().getRequestQueue(),
                    "https://api.frontdesk.example/user/desktop/checkcode",
                    new ForgetPassVerifyListener(this, phone), new ActivityNetworkErrorListener(), params);
        }
    }

    @Override
    protected void init() {
        // Registered so that a later ActivityStack.finishAll also closes this screen.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.forget_pass);
        codeUpEdit = (EditText) findViewById(R.id.join_code_up);
        phoneEdit = (EditText) findViewById(R.id.store_phone);
        codeEdit = (EditText) findViewById(R.id.join_code);
        // 获取验证码
        getCodeButton = (Button) findViewById(R.id.btnGetcode);
        getCodeButton.setOnClickListener(this);

        forgetView = findViewById(R.id.forget_view);
        revampView = findViewById(R.id.revamp_view);
        isRevamp = getIntent().getBooleanExtra("isRevamp", false);
        if (isRevamp) {
            setTitleBar("修改密码");
            forgetView.setVisibility(View.GONE);
            revampView.setVisibility(View.VISIBLE);

            phoneUpView = (TextView) findViewById(R.id.store_phone_up);
            // In change mode the number comes from the saved "mobile" preference and goes into
            // phoneEdit. logoutToLogin and verifyCode read it from there, while phoneUpView shows
            // only a masked copy.
            StringBuilder phone = new StringBuilder(prefs.getString("mobile", ""));
            phoneEdit.setText(phone.toString());

            if (!DataUtils.isEmpty(phone.toString())) {
                // Characters at positions 3 to 6 become asterisks, e.g. 13812345678 becomes
                // 138****5678.
                phone = phone.replace(3, 7, "****");
                phoneUpView.setText("" + phone);
            }

        } else {
            setTitleBar("忘记密码");
            forgetView.setVisibility(View.VISIBLE);
            revampView.setVisibility(View.GONE);
            // In forget mode, the "mobile" extra passed by LoginActivity prefills the number when
            // it is non-empty.
            String mobile = getIntent().getStringExtra("mobile");
            if (!DataUtils.isEmpty(mobile)) {
                phoneEdit.setText(mobile);
            }
        }
        // The next button and the change-mode send button are wired in both modes, whichever
        // layout is visible.
        findViewById(R.id.nextBtn).setOnClickListener(this);
        getCodeUpButton = (Button) findViewById(R.id.btnGetcode_up);
        getCodeUpButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the buttons after destruction. The
        // reference is then cleared.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Both callbacks branch on isRevamp so only the visible layout's button changes.
     * setClickable(false) on every tick blocks repeat sends until onFinish restores the button;
     * e.g. 42300 ms remaining shows 42 seconds.
     */
    class ForgetPassResendTimer extends CountDownTimer {
        public ForgetPassResendTimer(long millisInFuture,
                                long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
                if (isRevamp) {
                    getCodeUpButton.setClickable(false);
                    getCodeUpButton.setText((millisUntilFinished / 1000) + "秒后可重新发送");
                } else {
                    getCodeButton.setClickable(false);
                    getCodeButton.setText((millisUntilFinished / 1000) + "秒后可重新发送");
                }
        }

        @Override
        public void onFinish() {
                if (isRevamp) {
                    getCodeUpButton.setText("重新获取验证码");
                    getCodeUpButton.setClickable(true);
                } else {
                    getCodeButton.setText("重新获取验证码");
                    getCodeButton.setClickable(true);
                }
        }
    }

}
