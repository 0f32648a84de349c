package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service;
import app.bean.ShopProjectBean;
import app.ui.subpage.member.EmployeeAddActivity;

import java.io.Serializable;

/**
 * Employee button of a service row built from the loaded order: opens the employee chooser with
 * the entry's current employees. The result (request 3) is written into this row.
 */
class ChooseServiceEmpListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final View view;
    final DT_Order_Service service;
    final ShopProjectBean bean;

    ChooseServiceEmpListener(OrderDetailsActivity activity, View view, DT_Order_Service service,
            ShopProjectBean bean) {
        this.activity = activity;
        this.view = view;
        this.service = service;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The chooser's result carries no row, so the row is remembered here.
        activity.selectedView = view;
        Intent intent = new Intent(activity, EmployeeAddActivity.class);
        intent.putExtra("sevice_emp", (Serializable) service.getOrderSeviceEmp());
        intent.putExtra("service", bean);
        activity.startActivityForResult(intent, 3);
    }
}
