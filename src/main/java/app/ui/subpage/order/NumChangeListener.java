package app.ui.subpage.order;

import android.view.View;

import app.bean.DT_Order_Service;
import app.view.AddAndSubView;

/**
 * Quantity stepper of a goods row in OrderDetailsActivity. The entry's amount stays the unit
 * price; the totals multiply it by the new count.
 */
class NumChangeListener implements AddAndSubView.OnNumChangeListener {
    final OrderDetailsActivity activity;
    final DT_Order_Service service;

    /** position is the row's place in the screen; the entry itself is given as service. */
    NumChangeListener(OrderDetailsActivity activity, DT_Order_Service service, int position) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onNumChange(View view, int num) {
        service.setGoodsNum(num);
        activity.updateTotals(true);
    }
}
