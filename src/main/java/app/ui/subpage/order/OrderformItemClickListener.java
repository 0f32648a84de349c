/*
 * Opens the detail of the tapped order by handing the matching order to the hosting
 * OrderFragmentActivity, after recording a tracking event.
 */
package app.ui.subpage.order;

import android.view.View;
import android.widget.AdapterView;

import app.newui.OrderFragmentActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

class OrderformItemClickListener implements AdapterView.OnItemClickListener {
    final OrderformItemFragment orderformItemFragment;

    OrderformItemClickListener(OrderformItemFragment orderformItemFragment) {
        this.orderformItemFragment = orderformItemFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Row 0 opens nothing, and each other row maps to the adapter order one lower, so row 3
        // opens getOrder(2). The host activity must be an OrderFragmentActivity, or the cast
        // throws.
        if (position != 0) {
            BeautyApplication.getInstance().trackEvent(
                    PageType.Order_Details, "");
            ((OrderFragmentActivity) orderformItemFragment.getActivity()).openOrderDetail(orderformItemFragment.orderAdapter.getOrder(position - 1));
        }
    }
}
