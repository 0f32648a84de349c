package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service_Emp;
import app.bean.ShopProjectBean;
import app.ui.subpage.member.EmployeeAddActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Employee button of a service row added while editing: opens the employee chooser with the
 * employees picked with the project. The result (request 3) is written into this row.
 */
class ChooseProjectEmpListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final View view;
    final List<DT_Order_Service_Emp> empList;
    final ShopProjectBean bean;

    ChooseProjectEmpListener(OrderDetailsActivity activity, View view,
            List<DT_Order_Service_Emp> empList, ShopProjectBean bean) {
        this.activity = activity;
        this.view = view;
        this.empList = empList;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        activity.selectedView = view;
        Intent intent = new Intent(activity, EmployeeAddActivity.class);
        intent.putExtra("sevice_emp", (Serializable) empList);
        intent.putExtra("service", bean);
        activity.startActivityForResult(intent, 3);
    }
}
