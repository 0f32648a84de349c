/*
 * Cashier workbench screen. It shows a title bar and turns each of its five work buttons into a
 * launcher for one work screen. Every button except the order button logs an analytics event
 * first.
 */
package app.newui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.member.MemberManageActivity;
import app.ui.subpage.report.ReportActivity;
import app.ui.work.OpenTheCardActivity;
import app.ui.work.TopUpActivity;

import com.rentelor.beautyorder.R;

public class WorkbenchActivity extends BaseActivity {
    @Override
    protected void init() {
        // setContentView must come before both helpers, since each looks up views in this layout.
        // setUpTitleBar also routes the back row to onClick, which finishes the activity.
        setContentView(R.layout.new_workbench);
        setUpTitleBar("收银台");
        logoutToLogin();
    }

    @Override
    protected void initView() {

    }

    /**
     * Registers this activity as the click listener for the five work buttons; each id here must
     * match a case in onClick.
     */
    private void logoutToLogin() {
        findViewById(R.id.work_but_add_order).setOnClickListener(this);//开单
        findViewById(R.id.work_but_calorie).setOnClickListener(this);//开卡
        findViewById(R.id.work_but_credit).setOnClickListener(this);//充值
        findViewById(R.id.work_but_statistics).setOnClickListener(this);//今日统计
        findViewById(R.id.work_but_menber).setOnClickListener(this);// 会员管理
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return://退出
                finish();
                break;
            case R.id.work_but_calorie://开卡
                BeautyApplication.getInstance().trackEvent(PageType.Work_Add_Card, "");
                startActivity(new Intent(this, OpenTheCardActivity.class));
                break;
            case R.id.work_but_credit://充值
                BeautyApplication.getInstance().trackEvent(PageType.Work_Pay_Card, "");
                startActivity(new Intent(this, TopUpActivity.class));
                break;
            // Opening an order is the only work action launched without a trackEvent call.
            case R.id.work_but_add_order://开单
                startActivity(new Intent(this, OrderFragmentActivity.class));
                break;
            case R.id.work_but_statistics://今日统计
                BeautyApplication.getInstance().trackEvent(PageType.Work_Today_Statistics, "");
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.work_but_menber://会员管理
                BeautyApplication.getInstance().trackEvent(PageType.Manage_Member, "");
                startActivity(new Intent(this, MemberManageActivity.class));
                break;
        }
    }

    /**
     * Title设置
     */
    public void setUpTitleBar(String title) {
        // Routes the back row to onClick and hides the save button. Because of the empty-string
        // concatenation, a null title is shown as the text null.
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title + "");
        findViewById(R.id.tv_save).setVisibility(View.GONE);
    }
}
