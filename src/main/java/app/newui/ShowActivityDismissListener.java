/*
 * Click handler that only dismisses ShowActivity's storeDialog, leaving all other activity state
 * unchanged.
 */
package app.newui;

import android.view.View;

class ShowActivityDismissListener implements View.OnClickListener {

    final ShowActivity activity;

    ShowActivityDismissListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.storeDialog.dismiss();
    }
}
