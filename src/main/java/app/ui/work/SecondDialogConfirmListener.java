package app.ui.work;

import android.view.View;

class SecondDialogConfirmListener implements View.OnClickListener {

    final QuickSearchActivity.CalendarRangePopup dialog;
    final QuickSearchActivity activity;

    SecondDialogConfirmListener(
            QuickSearchActivity.CalendarRangePopup dialog,
            QuickSearchActivity activity
    ) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Copies whatever selectedDate currently holds into over_timeView, even if no date was
        // tapped here.
        activity.over_timeView.setText(activity.selectedDate);
    }

}
