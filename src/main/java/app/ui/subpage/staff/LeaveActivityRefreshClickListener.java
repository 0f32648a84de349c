/*
 * Refresh button handler for LeaveActivity that restarts paging at page 1 and reloads with the
 * mode string "0".
 */
package app.ui.subpage.staff;

import android.view.View;

class LeaveActivityRefreshClickListener implements View.OnClickListener {

    final LeaveActivity activity;

    LeaveActivityRefreshClickListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page is reset before loadList runs, so the reload starts from the first page.
        activity.page = 1;
        activity.loadList("0");
    }
}
