/*
 * Click handler on ShowActivity that opens SubscribeReportActivity with an explicit intent,
 * passing no extras and expecting no result back.
 */
package app.newui;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.report.SubscribeReportActivity;

class OpenSubscribeReportClickListener implements View.OnClickListener {
    final ShowActivity activity;

    OpenSubscribeReportClickListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SubscribeReportActivity.class));
    }
}
