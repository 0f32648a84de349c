/*
 * Keeps the store works tabs in step with the pager. When a page is selected, whether by swipe or
 * by setCurrentItem from a tab click, the activity's selectTab gets that position. Scroll
 * callbacks do nothing.
 */
package app.ui.subpage.staff;

import android.support.v4.view.ViewPager;

class StoreWorksPageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreWorksActivity activity;

    StoreWorksPageChangeListener(StoreWorksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.selectTab(position);
    }
}
