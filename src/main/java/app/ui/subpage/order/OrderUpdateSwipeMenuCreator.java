/*
 * Builds the swipe menu for each row of the order edit screen's service list. The menu has one
 * delete item with a red-orange background, a delete icon, and a width of 90 dp that the activity
 * converts to pixels.
 */
package app.ui.subpage.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.rentelor.beautyorder.R;

/*
 * 自定义swipemenu
 */
class OrderUpdateSwipeMenuCreator implements SwipeMenuCreator {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateSwipeMenuCreator(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }


    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(orderUpdateActivity
                .getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                63, 37)));
        deleteItem.setWidth(orderUpdateActivity
                .dpToPx(90));
        // set a icon
        deleteItem.setIcon(R.drawable.icon_delete);
        // As the only item it has index 0, which is the index OrderUpdateItemSwipeListener treats
        // as delete.
        menu.addMenuItem(deleteItem);
    }
}
