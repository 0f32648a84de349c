/*
 * Click handler that only sets the activity's page back to 1; it starts no load itself.
 */
package app.ui.subpage.report;

import android.view.View;

class SubscribeRankResetClickListener implements View.OnClickListener {
    final SubscribeRankEmpActivity activity;

    SubscribeRankResetClickListener(SubscribeRankEmpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
    }
}
