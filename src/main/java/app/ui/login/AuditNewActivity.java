/*
 * Shows a holding screen while a store awaits review, with a dial action on the displayed phone
 * number and every exit leading back to login. init binds the title bar and phone view, and
 * onClick routes taps. The title-bar return control and the hardware back key both go through
 * backToLogin, which clears ActivityStack before opening LoginActivity.
 */
package app.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.util.ActivityStack;

import com.rentelor.beautyorder.R;

public class AuditNewActivity extends BaseActivity {
    private TextView phoneView;

    @Override
    protected void init() {
        setContentView(R.layout.activity_audit);
        setTitleBar("门店审核中");
        logoutToLogin();
    }

    @Override
    protected void initView() {
    }

    /**
     * Only binds the phone TextView and makes it clickable. onClick later reads its current text
     * to build the dial URI.
     */
    private void logoutToLogin() {
        phoneView = (TextView) findViewById(R.id.tv_phone);
        phoneView.setOnClickListener(this);
    }

    private void setTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phoneView.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_return:
                backToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * finishAll empties the tracked stack before LoginActivity starts. init never pushes this
     * activity, so finish closes it explicitly.
     */
    private void backToLogin() {
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(AuditNewActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so the default finish never runs and back
        // always lands on a fresh login screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backToLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
