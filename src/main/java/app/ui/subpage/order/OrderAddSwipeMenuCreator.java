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
class OrderAddSwipeMenuCreator implements SwipeMenuCreator {
    final OrderAddActivity orderAddActivity;

    OrderAddSwipeMenuCreator(OrderAddActivity orderAddActivity) {
        this.orderAddActivity = orderAddActivity;
    }


    /**
     * Only one item is added, so the menu has no index other than 0. The color is rgb(249, 63,
     * 37), and dpToPx gets 90.
     */
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(orderAddActivity
                .getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                63, 37)));
        deleteItem.setWidth(orderAddActivity
                .dpToPx(90));
        // set a icon
        deleteItem.setIcon(R.drawable.icon_delete);
        menu.addMenuItem(deleteItem);
    }
}
