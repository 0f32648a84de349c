/*
 * Keeps the three tab radio buttons of StaffCardActivity in step with the ViewPager's selected
 * page.
 */
package app.ui.subpage.staff;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab matching the current page of StaffCardActivity.
 */
class StaffCardPageChangeListener implements ViewPager.OnPageChangeListener {

    final StaffCardActivity activity;

    StaffCardPageChangeListener(StaffCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

        // The selected page's tab is always passed last, after the other two; page 1, for example,
        // passes A, C, then B. Any position other than 0, 1 or 2 changes nothing.
        if (position == 0) {
            activity.selectTab(activity.tabRadioB, activity.tabRadioC, activity.tabRadioA);
        } else if (position == 1) {
            activity.selectTab(activity.tabRadioA, activity.tabRadioC, activity.tabRadioB);
        } else if (position == 2) {
            activity.selectTab(activity.tabRadioA, activity.tabRadioB, activity.tabRadioC);
        }
    }

    /**
     * Scroll progress and scroll state need no handling here; only the settled page drives the
     * tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
