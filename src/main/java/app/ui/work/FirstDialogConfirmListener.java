/*
 * Confirm button of the begin-date popup. It closes the popup and writes activity.selectedDate
 * into begain_timeView.
 */
package app.ui.work;

import android.view.View;

class FirstDialogConfirmListener implements View.OnClickListener {

    final QuickSearchActivity.CalendarPopup dialog;
    final QuickSearchActivity activity;

    FirstDialogConfirmListener(
            QuickSearchActivity.CalendarPopup dialog,
            QuickSearchActivity activity
    ) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // If no day was tapped in this popup, selectedDate still holds whatever an earlier pick
        // left there.
        activity.begain_timeView.setText(activity.selectedDate);
    }

}
