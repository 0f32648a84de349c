/*
 * Reloads orders whenever the view pager settles on a page. The fragment at that position has its
 * page reset to 1 and loads orders for the status in its arguments. Scroll callbacks do nothing.
 */
package app.newui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import app.ui.subpage.order.OrderformItemFragment;

class ServiceOrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final OrderFragmentActivity activity;

    ServiceOrderPageChangeListener(OrderFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        OrderformItemFragment fragment = (OrderformItemFragment) activity.fragments.get(pos);
        fragment.page = 1;
        Bundle args = fragment.getArguments();
        // Each fragment is expected to carry a "status" int, and getInt returns 0 when the key is
        // absent.
        int status = args.getInt("status");
        fragment.loadOrders(status);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
