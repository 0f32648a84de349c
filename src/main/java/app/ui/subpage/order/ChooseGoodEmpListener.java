package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service_Emp;
import app.bean.ShopGood;
import app.ui.subpage.member.GoodsAddActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Employee button of a goods row added while editing: opens the goods employee chooser with the
 * employees picked with the good. The result (request 4) is written into this row.
 */
class ChooseGoodEmpListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final View view;
    final List<DT_Order_Service_Emp> list;
    final ShopGood good;

    ChooseGoodEmpListener(OrderDetailsActivity activity, View view,
            List<DT_Order_Service_Emp> list, ShopGood good) {
        this.activity = activity;
        this.view = view;
        this.list = list;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        activity.selectedView = view;
        Intent intent = new Intent(activity, GoodsAddActivity.class);
        intent.putExtra("sevice_emp", (Serializable) list);
        intent.putExtra("goods", good);
        activity.startActivityForResult(intent, 4);
    }
}
