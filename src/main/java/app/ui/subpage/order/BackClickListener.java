/*
 * Click handler that forwards a view tap to the bill screen's onBackPressed, so it acts the same
 * as the system back key.
 */
package app.ui.subpage.order;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NewManagerBillActivity activity;

    BackClickListener(NewManagerBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
