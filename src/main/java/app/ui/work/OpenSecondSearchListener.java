package app.ui.work;

import android.view.View;

class OpenSecondSearchListener implements View.OnClickListener {

    final QuickSearchActivity activity;

    OpenSecondSearchListener(QuickSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a range-date popup bound to over_timeView. The instance is not kept.
        activity.new CalendarRangePopup(activity, activity.over_timeView);
    }

}
