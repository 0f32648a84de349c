/*
 * Keeps the range popup's header text in step with the month that the KCalendar reports after each
 * change.
 */
package app.ui.work;

import android.widget.TextView;

import app.view.KCalendar;

class SecondCalendarTitleListener implements KCalendar.TitleChangeListener {

    final QuickSearchActivity.CalendarRangePopup dialog;
    final QuickSearchActivity activity;
    final TextView titleView;

    SecondCalendarTitleListener(
            QuickSearchActivity.CalendarRangePopup dialog,
            QuickSearchActivity activity,
            TextView titleView
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onTitleChanged(int year, int month) {
        // Year is followed by the year character and month by the month character, with no zero
        // padding, so month 11 shows as "11月" and month 2 as "2月".
        titleView.setText(year + "年" + month + "月");
    }

}
