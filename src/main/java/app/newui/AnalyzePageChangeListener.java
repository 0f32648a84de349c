/*
 * Keeps the analyze screen's two tabs in step with its ViewPager. When a page is selected, it asks
 * the activity to switch tabs; the scroll callbacks do nothing.
 */
package app.newui;

import android.support.v4.view.ViewPager;

class AnalyzePageChangeListener implements ViewPager.OnPageChangeListener {

    final ClientAnalyzeActivity activity;

    AnalyzePageChangeListener(ClientAnalyzeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 passes tabA as the second argument. Any other position, e.g. 1 or 2, passes tabB
        // second.
        if (position == 0) {
            activity.switchTab(activity.tabB, activity.tabA);
        } else {
            activity.switchTab(activity.tabA, activity.tabB);
        }
    }

}
