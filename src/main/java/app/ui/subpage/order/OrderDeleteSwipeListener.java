/*
 * Swipe menu handler for the service list on the order details screen. Only menu item 0 acts,
 * deleting a service.
 */
package app.ui.subpage.order;

import app.util.UiHelper;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class OrderDeleteSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final NewOrderDetailsActivity activity;

    OrderDeleteSwipeListener(NewOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0: {
                // Removes the service from the order and from the adapter at the same position to
                // keep them in step. It then refits the list height and rebuilds performance rows
                // only when some are already shown. Finally it recomputes the total before
                // performance visibility.
                activity.order.getOrderService().remove(position);
                activity.serviceAdapter.removeService(position);
                UiHelper.fitListViewHeight(activity.orderServiceList);
                if (activity.performanceContainer.getChildCount() > 0) {
                    activity.setOrderServices(activity.order.getOrderService());
                }
                activity.updateTotal();
                activity.updatePerformanceVisibility();
            }
            break;
        }
    }
}
