/*
 * Member marketing menu that opens the new-member list, the stored-value card list or the coupon
 * screen. init sets the layout and wires the three buttons and the back button to onClick.
 * initView sets the jurisdiction with a label and a code.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

import com.rentelor.beautyorder.R;

/**
 * 会员管理界面
 */
public class MemberManageActivity extends BaseActivity implements View.OnClickListener {

    private void logoutToLogin() {
        findViewById(R.id.member_new_but).setOnClickListener(this);
        findViewById(R.id.member_card_but).setOnClickListener(this);
        findViewById(R.id.member_discount_but).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:    // 返回
                finish();
                break;
            case R.id.member_new_but:   // 新会员营销
                // Request codes 0, 1 and 2 tell the three screens apart; this class does not
                // override onActivityResult.
                startActivityForResult(new Intent(this, MemberNewActivity.class), 0);
                break;
            case R.id.member_card_but:  // 储值营销
                BeautyApplication.getInstance().trackEvent(PageType.Manage_Membert_PayCard, "");
                // Opens the card screen with "isList" set to true.
                startActivityForResult(new Intent(this, PrepaidPhoneCardsActivity.class).putExtra("isList", true), 1);
                break;
            case R.id.member_discount_but:    // 优惠券营销
                startActivityForResult(new Intent(this, CashCouponActivity.class), 2);
                break;
            default:
                break;
        }
    }
    private void setTitleBar(String name) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(name + "");
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    protected void initView() {
        jurisdiction = new Jurisdiction("会员营销", "000404");
    }

    @Override
    protected void init() {
        setContentView(R.layout.member_manager);
        logoutToLogin();
        setTitleBar("会员管理");
    }
    
}
