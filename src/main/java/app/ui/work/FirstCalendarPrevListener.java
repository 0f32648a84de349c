/*
 * Click handler in the begin-date calendar popup that moves the KCalendar forward one month
 * through showNextMonth. Each click steps exactly one month.
 */
package app.ui.work;

import android.view.View;

import app.view.KCalendar;

class FirstCalendarPrevListener implements View.OnClickListener {

    final QuickSearchActivity.CalendarPopup dialog;
    final QuickSearchActivity activity;
    final KCalendar calendar;

    FirstCalendarPrevListener(
            QuickSearchActivity.CalendarPopup dialog,
            QuickSearchActivity activity,
            KCalendar calendar
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        calendar.showNextMonth();
    }

}
