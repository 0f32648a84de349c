package app.ui.subpage.order;

import android.view.View;

import app.bean.DT_Order_Service;

/**
 * Delete button of a goods row (goods container) in OrderDetailsActivity. The entry at index is flagged, not removed,
 * and the row leaves its container.
 */
class RemoveGoodListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final View view;
    final DT_Order_Service service;
    final int index;

    RemoveGoodListener(OrderDetailsActivity activity, View view, DT_Order_Service service, int index) {
        this.activity = activity;
        this.view = view;
        this.service = service;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.removeItem(false, view, service, index);
    }
}
