/*
 * Keeps WorkDeailsActivity's radio buttons in step with its pager: each selected page index is
 * passed to selectRadio, and both scroll callbacks are left empty.
 */
package app.ui.subpage.staff;

import android.support.v4.view.ViewPager;

class WorkDetailsPageListener implements ViewPager.OnPageChangeListener {
    final WorkDeailsActivity activity;

    WorkDetailsPageListener(WorkDeailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int page) {
        activity.selectRadio(page);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
