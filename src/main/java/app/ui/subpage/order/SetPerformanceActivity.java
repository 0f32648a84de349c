/*
 * Lets the user assign an employee to each performance slot of an order's services and returns the
 * edited list. openStaffSelect records which slot and amount are being assigned, then opens the
 * staff picker. The result writes the chosen employee and that amount into the slot, refreshes the
 * list and recomputes the total. Confirming returns the list under "order_service" with result
 * code 1.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.PerformanceAdapter;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.EmployeeInfo;
import app.ui.BaseActivity;
import app.ui.subpage.staff.StaffManageActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.List;

public class SetPerformanceActivity extends BaseActivity {

    private ListView performanceList;

    private TextView totalText;

    public List<DT_Order_Service> orderServices;

    /**
     * Amount passed to openStaffSelect, stored in the slot when the picker returns.
     */
    private double pendingAmount;

    /**
     * Slot being assigned. openStaffSelect must set these before the picker result arrives, or the
     * default slot 0/0 is overwritten.
     */
    private int selectedServiceIndex = 0;
    private int selectedEmpIndex = 0;

    private PerformanceAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        // The list from the intent is edited in place and sent back on confirm.
        orderServices = (List<DT_Order_Service>) getIntent().getSerializableExtra("order_service");
        setContentView(R.layout.set_performance);
        ((TextView) findViewById(R.id.tv_title)).setText("业绩设置");
        ((TextView) findViewById(R.id.tv_save)).setText("");

        performanceList = (ListView) findViewById(R.id.order_perf_view);
        totalText = (TextView) findViewById(R.id.order_perf_total);

        findViewById(R.id.ll_return).setOnClickListener(this);
        findViewById(R.id.order_accomp_but).setOnClickListener(this);

        // The adapter takes the "isOrder" flag from the intent, which defaults to false.
        adapter = new PerformanceAdapter(this, R.layout.performance_item, getIntent().getBooleanExtra("isOrder", false));

        performanceList.setAdapter(adapter);
        adapter.replaceItems(orderServices);

        logoutToLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                EmployeeInfo info = (EmployeeInfo) data.getSerializableExtra("info");
                Log.i("main", "选择的员工" + info.toString());
                // The employee is copied into the recorded slot. A null info or data would throw
                // here.
                DT_Order_Service_Emp serviceEmp = orderServices.get(selectedServiceIndex).getOrderSeviceEmp().get(selectedEmpIndex);
                serviceEmp.setEmpId(info.getEmpId());
                serviceEmp.setUserId(info.getUserId());
                serviceEmp.setEmployeeId(info.getId());
                serviceEmp.setEmpNickName(info.getNickName());
                serviceEmp.setAmount(pendingAmount);
                orderServices.get(selectedServiceIndex).getOrderSeviceEmp().set(selectedEmpIndex, serviceEmp);
                adapter.replaceItems(orderServices);
                logoutToLogin();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.order_accomp_but:
                if (canSubmit()) {
                    Intent intent = new Intent();
                    setResult(1, intent.putExtra("order_service", (Serializable) orderServices));
                    finish();
                } else {
                    DialogHelper.showToast(this, "请分配员工");
                }
                break;
        }
    }

    public void openStaffSelect(int serviceIndex, int empIndex, double amount) {
        selectedServiceIndex = serviceIndex;
        selectedEmpIndex = empIndex;
        pendingAmount = amount;
        startActivityForResult(new Intent(this, StaffManageActivity.class).putExtra("select", true), 1);
    }

    /**
     * Sums the amounts of assigned slots only, meaning those with a non-null employee id. For
     * example, an assigned 50 and an unassigned 30 give 50.
     */
    public void logoutToLogin() {
        double total = 0.0;
        for (DT_Order_Service service : orderServices) {
            for (DT_Order_Service_Emp serviceEmp : service.getOrderSeviceEmp()) {
                if (serviceEmp.getEmployeeId() != null) {
                    total += serviceEmp.getAmount();
                }
            }
        }
        totalText.setText("￥" + DataUtils.formatOneDecimal(total));
    }

    public DT_Order_Service_Emp getServiceEmp(int serviceIndex, int empIndex) {
        return orderServices.get(serviceIndex).getOrderSeviceEmp().get(empIndex);
    }

    private boolean canSubmit() {
        boolean flag = true;

        return flag;
    }

}
