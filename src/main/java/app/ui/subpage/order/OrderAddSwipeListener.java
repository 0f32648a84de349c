/*
 * Swipe menu handler for the service list on the order-entry screen. Only menu item 0 acts,
 * deleting a service; other indexes do nothing.
 */
package app.ui.subpage.order;

import app.util.UiHelper;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class OrderAddSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final OrderAddActivity activity;

    OrderAddSwipeListener(OrderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0: {
                // The order data and the adapter are trimmed at the same position so they stay
                // aligned. The list height is then refitted, and performance rows are rebuilt only
                // if some already exist. Visibility and totals are recomputed last from the
                // shortened list.
                activity.order.getOrderService().remove(position);
                activity.serviceAdapter.removeService(position);
                UiHelper.fitListViewHeight(activity.serviceListView);
                if (activity.performanceView.getChildCount() > 0) {
                    activity.showPerformances(activity.order.getOrderService());
                }
                activity.updatePerformanceVisibility();
                activity.updateTotals();
            }
            break;
        }
    }
}
