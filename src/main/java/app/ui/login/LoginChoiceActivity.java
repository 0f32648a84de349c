/*
 * Lets the user choose between staff registration and store registration, or open the privacy or
 * service clause. Both registration screens receive isRequest true and the UserShopInfo extra
 * forwarded unchanged from this activity's own intent. The title-bar return and the hardware back
 * key both open LoginActivity and close this screen.
 */
package app.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.subpage.ClauseActivity;
import app.util.ActivityStack;

import com.rentelor.beautyorder.R;

/**
 * 注册界面
 *
 */
public class LoginChoiceActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        // Registered so that ActivityStack.finishAll can close it.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.login_choice);
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");

        findViewById(R.id.login_register_btn).setOnClickListener(this);
        findViewById(R.id.store_register_btn).setOnClickListener(this);
        findViewById(R.id.login_register_privacy).setOnClickListener(this);
        findViewById(R.id.login_register_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                logoutToLogin();
                break;
            case R.id.login_register_btn:
                // When the caller passed no UserShopInfo, getSerializableExtra returns null, and
                // that null is what gets forwarded.
                startActivity(new Intent(this, StaffRegisterActivity.class)
                        .putExtra("isRequest", true)
                        .putExtra("UserShopInfo", getIntent().getSerializableExtra("UserShopInfo")));
                break;
            case R.id.store_register_btn:
                startActivity(new Intent(this, StoreRegisterActivity.class)
                        .putExtra("isRequest", true)
                        .putExtra("UserShopInfo", getIntent().getSerializableExtra("UserShopInfo")));
                break;
            case R.id.login_register_privacy:
                // The clause extra selects the document: 0 for the privacy link and 1 for the
                // service link. RegisterActivity uses 1 for its service link as well.
                startActivity(new Intent(this, ClauseActivity.class).putExtra("clause", 0));
                break;
            case R.id.login_register_service:
                startActivity(new Intent(this, ClauseActivity.class).putExtra("clause", 1));
                break;
            default:
                break;
        }
    }

    private void logoutToLogin() {
        startActivity(new Intent(LoginChoiceActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key-down swaps the default finish for a jump to LoginActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            logoutToLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
