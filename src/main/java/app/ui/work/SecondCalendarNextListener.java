/*
 * Click handler in the range calendar popup that moves the KCalendar back one month through
 * showPreviousMonth. Each click steps exactly one month.
 */
package app.ui.work;

import android.view.View;

import app.view.KCalendar;

class SecondCalendarNextListener implements View.OnClickListener {

    final QuickSearchActivity.CalendarRangePopup dialog;
    final QuickSearchActivity activity;
    final KCalendar calendar;

    SecondCalendarNextListener(
            QuickSearchActivity.CalendarRangePopup dialog,
            QuickSearchActivity activity,
            KCalendar calendar
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        calendar.showPreviousMonth();
    }

}
