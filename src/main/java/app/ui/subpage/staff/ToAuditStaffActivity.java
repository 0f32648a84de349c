/*
 * Shows pending staff applications as a single EmployeesToApply page inside a ViewPager driven by
 * OrderformAdapter. The tab strip is bound to the pager but hidden. The title bar gets its text
 * and a return button that finishes the activity.
 */
package app.ui.subpage.staff;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核员工
 *
 */
public class ToAuditStaffActivity extends FragmentActivity implements View.OnClickListener {

    private ViewPager auditPager;
    private PagerSlidingTabStrip auditTabs;
    private List<Fragment> fragments;
    private ArrayList<String> titles;
    OrderformAdapter orderformAdapter;
    private ViewPager secondaryPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_audit_staff);
        setTitleBar("待审核员工");
        auditPager = (ViewPager) findViewById(R.id.to_audit_pager);
        auditTabs = (PagerSlidingTabStrip) findViewById(R.id.to_audit_tabs);
        // Must run before the adapter is built, since fragments and titles are passed into it.
        initFragments();
        orderformAdapter = new OrderformAdapter(getSupportFragmentManager(),fragments,titles);
        auditPager.setAdapter(orderformAdapter);

        UiHelper.styleTabStrip(auditTabs);
        auditTabs.setViewPager(auditPager);
        // With only one page, the strip stays hidden after being bound to the pager.
        auditTabs.setVisibility(View.GONE);
        setTitleBar("待审核员工");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }
    //标题栏设置
    private void setTitleBar(String staffName) {//根据不同标题进行调整
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(""+staffName);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new EmployeesToApply(
        ));
        // titles pairs with fragments by index, one title per page.
        titles = new ArrayList<>();
        titles.add("员工申请");
    }
}
