/*
 * Page-change callback for RechargeCardList's ViewPager. After a swipe it clicks the matching tab
 * so the tab listener moves the cursor, then tells that page's RechargeFragment to reload.
 */
package app.ui.work;

import android.support.v4.view.ViewPager;

import app.ui.fragment.RechargeFragment;

class RechargeCardPageListener implements ViewPager.OnPageChangeListener {

    final RechargeCardList activity;

    RechargeCardPageListener(RechargeCardList activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check skips pages that have no matching tab. Every page item must be a
        // RechargeFragment, or the cast throws.
        if(activity.tabGroup != null && activity.tabGroup.getChildCount() > position) {
            activity.tabGroup.getChildAt(position).performClick();
            ((RechargeFragment) activity.pagerAdapter.getItem(position)).reload();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
