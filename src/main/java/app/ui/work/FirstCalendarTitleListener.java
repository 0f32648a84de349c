/*
 * Keeps the header text of the begin-date popup in step with the month that the KCalendar reports
 * after each change.
 */
package app.ui.work;

import android.widget.TextView;

import app.view.KCalendar;

class FirstCalendarTitleListener implements KCalendar.TitleChangeListener {

    final QuickSearchActivity.CalendarPopup dialog;
    final QuickSearchActivity activity;
    final TextView titleView;

    FirstCalendarTitleListener(
            QuickSearchActivity.CalendarPopup dialog,
            QuickSearchActivity activity,
            TextView titleView
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onTitleChanged(int year, int month) {
        // Year is followed by the year character and month by the month character, and the month
        // is not zero-padded, so month 3 shows as "3月" and not "03月".
        titleView.setText(year + "年" + month + "月");
    }

}
