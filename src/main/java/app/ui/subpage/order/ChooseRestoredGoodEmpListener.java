package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service;
import app.bean.ShopGood;
import app.ui.subpage.member.GoodsAddActivity;

import java.io.Serializable;

/**
 * Employee button of a goods row built from the loaded order: opens the goods employee chooser
 * with the entry's current employees. The result (request 4) is written into this row.
 */
class ChooseRestoredGoodEmpListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final View view;
    final DT_Order_Service service;
    final ShopGood good;

    ChooseRestoredGoodEmpListener(OrderDetailsActivity activity, View view,
            DT_Order_Service service, ShopGood good) {
        this.activity = activity;
        this.view = view;
        this.service = service;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        activity.selectedView = view;
        Intent intent = new Intent(activity, GoodsAddActivity.class);
        intent.putExtra("sevice_emp", (Serializable) service.getOrderSeviceEmp());
        intent.putExtra("goods", good);
        activity.startActivityForResult(intent, 4);
    }
}
