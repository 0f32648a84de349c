/*
 * Hosts the staff screen as two tabs, a staff list and a performance split, which a
 * FragmentTabHost builds from three parallel arrays. Launch extras choose the mode. The "select"
 * extra hides the tab bar, and a chosen user can then be handed back through returnEmployeeResult,
 * which closes the screen with a result. The "subscribe" extra is kept in a static flag.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.bean.EmployeeInfo;
import app.bean.Jurisdiction;
import app.bean.UserTO;
import app.ui.BaseFragmentActivity;

import com.rentelor.beautyorder.R;

/**
 * 设置员工
 */
public class StaffManageActivity extends BaseFragmentActivity {

    private LayoutInflater inflater;
    public boolean selectMode = false;//是否是选择模式
    public FragmentTabHost tabHost;
    /**
     * Static, so the value set by the most recent launch stays readable from anywhere, even after
     * this activity finishes.
     */
    public static boolean subscribeMode = false;
    //tabHost组件
    private Class[] tabFragmentClasses = {
            ShowStaffFragment.class, SetPaymentFragment.class
    };
    private int[] tabIconIds = {
           R.drawable.tab_staff_btn, R.drawable.tab_performance_btn
    };
    private String[] tabTitles = {
            "员工列表", "业绩分配"
    };

    @Override
    protected void init() {
        // Both flags must be read before initTabHost, which uses selectMode to decide whether the
        // tab bar is shown.
        selectMode = getIntent().getBooleanExtra("select", false);
        subscribeMode = getIntent().getBooleanExtra("subscribe", false);
        setContentView(R.layout.store_manage);
        initTabHost();
    }

    /**
     * 初始化TabHost
     */
    private void initTabHost() {
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        if (selectMode) {
            findViewById(android.R.id.tabs).setVisibility(View.GONE);
        } else {
            findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
        }
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int fragmentsSize = tabFragmentClasses.length;
        for (int i = 0; i < tabFragmentClasses.length; i++) {
            // The title doubles as the tab's tag, so titles must stay distinct.
            TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabIndicator(i));
            tabHost.addTab(spec, tabFragmentClasses[i], null);
        }
    }

    /**
     * 创建TabHost的Tab项
     *
     * @param i Tab的index
     * @return Tab视图
     */
    private View createTabIndicator(int i) {
        View indicatorView = inflater.inflate(R.layout.tab_item_view, null);
        ImageView indicatorButton = (ImageView) indicatorView.findViewById(R.id.imageview);
        indicatorButton.setImageResource(tabIconIds[i]);
        TextView indicatorText = (TextView) indicatorView.findViewById(R.id.textview);
        indicatorText.setText(tabTitles[i]);
        return indicatorView;
    }

    /**
     * Copies the chosen user's fields into an EmployeeInfo, returns it under "info" with result
     * code 1 (not RESULT_OK, which is -1, so callers must match 1), and finishes. The user must
     * carry reserve info with a non-null interval for the toString call.
     */
    public void returnEmployeeResult(UserTO userTO) {
        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setId(userTO.getEmpSerial());
        employeeInfo.setEmpId(userTO.getEmpId());
        employeeInfo.setEmpMobile(userTO.getMobile());
        employeeInfo.setEmpName(userTO.getRealName());
        employeeInfo.setNickName(userTO.getName());
        employeeInfo.setApptInterval(userTO.getReserveInfo().getInterval().toString());// 设置间隔时间
        employeeInfo.setUserId(userTO.getId());// 设置用户的主键Id
        Intent data = new Intent().putExtra("info", employeeInfo);
        setResult(1, data);
        finish();
    }

    @Override
    protected void initJurisdiction() {
        jurisdiction = new Jurisdiction("员工", "000402");
    }
}
