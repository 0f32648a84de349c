/*
 * Reloads the order list from the first page for the status stored in the fragment's arguments.
 */
package app.ui.subpage.order;

import android.view.View;

class OrderformStatusClickListener implements View.OnClickListener {
    final OrderformItemFragment orderformItemFragment;

    OrderformStatusClickListener(OrderformItemFragment orderformItemFragment) {
        this.orderformItemFragment = orderformItemFragment;
    }

    @Override
    public void onClick(View v) {
        // page is reset before loadOrders so that the reload starts at page 1. Bundle.getInt
        // returns 0 when "status" is missing.
        orderformItemFragment.page = 1;
        orderformItemFragment
                .loadOrders(orderformItemFragment
                        .getArguments().getInt("status"));

    }
}
