package app.ui.work;

import android.view.View;

class OpenFirstSearchListener implements View.OnClickListener {

    final QuickSearchActivity activity;

    OpenFirstSearchListener(QuickSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a date popup bound to begain_timeView. The instance is not kept.
        activity.new CalendarPopup(activity, activity.begain_timeView);
    }

}
