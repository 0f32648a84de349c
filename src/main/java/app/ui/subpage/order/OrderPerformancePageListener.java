/*
 * Tracks which ViewPager page the performance screen shows. It sets isProjectTab true only for
 * page 0 and false for any other page, and ignores scroll events.
 */
package app.ui.subpage.order;

import android.support.v4.view.ViewPager;

 class OrderPerformancePageListener implements ViewPager.OnPageChangeListener {
    final OrderPerformanceActivity orderPerformanceActivity;

    OrderPerformancePageListener(OrderPerformanceActivity orderPerformanceActivity) {
        this.orderPerformanceActivity = orderPerformanceActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to page 1 or 2 sets the flag false. The flag changes only when a page is
        // selected, not during a drag.
        if (position == 0)
            orderPerformanceActivity.isProjectTab = true;
        else
            orderPerformanceActivity.isProjectTab = false;
    }
}
