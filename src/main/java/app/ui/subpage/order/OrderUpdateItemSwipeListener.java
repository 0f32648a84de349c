/*
 * Handles taps on the swipe-menu item of the order edit screen's service list, where index 0
 * deletes the service at the swiped position. The row is removed from both the order's own service
 * list and the adapter. Then the list height, performance rows, performance visibility and total
 * are refreshed from the shortened list.
 */
package app.ui.subpage.order;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import app.util.UiHelper;

/*
 * 设置列表删除事件
 */
 class OrderUpdateItemSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateItemSwipeListener(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }


    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:// 删除
                // Both removals use the same position, so the order's list and the adapter must
                // hold the services in the same order for the same service to leave both.
                orderUpdateActivity.order.getOrderService().remove(position);
                orderUpdateActivity.serviceAdapter.removeService(position);
                UiHelper.fitListViewHeight(orderUpdateActivity.orderServiceList);
                // 更新业绩
                if (orderUpdateActivity.performanceContainer.getChildCount() > 0) {
                    // Performance rows are rebuilt only when some already exist, so an empty
                    // performance section stays empty.
                    orderUpdateActivity.setOrderServices(orderUpdateActivity.order
                            .getOrderService());
                }
                orderUpdateActivity.updatePerformanceVisibility();
                // 更新合计
                orderUpdateActivity.updateTotal();
                break;
        }
    }
}
