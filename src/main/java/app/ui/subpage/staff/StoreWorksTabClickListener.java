/*
 * Moves the pager to the clicked tab. A tag of "2" selects page 2, and the page-change listener
 * then passes 2 to selectTab.
 */
package app.ui.subpage.staff;

import android.view.View;

class StoreWorksTabClickListener implements View.OnClickListener {
    final StoreWorksActivity activity;

    StoreWorksTabClickListener(StoreWorksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tab's tag holds its page index
        this.activity.viewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
    }
}
