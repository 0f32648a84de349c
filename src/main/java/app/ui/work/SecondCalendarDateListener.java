/*
 * Handles a date tap in QuickSearchActivity's range calendar popup. A tap on a day from the
 * neighbouring month only pages the calendar. Any other tap highlights the day and stores it in
 * activity.selectedDate, the same field the begin-date popup writes, so whichever popup set it
 * last decides what a confirm copies.
 */
package app.ui.work;

import app.view.KCalendar;

import com.rentelor.beautyorder.R;

class SecondCalendarDateListener implements KCalendar.DateSelectListener {

    final QuickSearchActivity.CalendarRangePopup dialog;
    final QuickSearchActivity activity;
    final KCalendar calendar;

    SecondCalendarDateListener(
            QuickSearchActivity.CalendarRangePopup dialog,
            QuickSearchActivity activity,
            KCalendar calendar
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSelected(int year, int month, String date) {
        // For a year-month-day string split by dashes, the month sits between the first and last
        // dash, so "-11-" in the middle parses to 11.
        int id = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
        // A difference of 1, or -11 when month 1 is shown and a day of month 12 is tapped, means a
        // day from the previous month was tapped.
        if(calendar.getCalendarMonth() - id == 1 || calendar.getCalendarMonth() - id == -11) {
            //点击上个月的日期
            calendar.showPreviousMonth();
        } else if(id - calendar.getCalendarMonth() == 1 || id - calendar.getCalendarMonth() == -11){
            //点击下个月的日期
            calendar.showNextMonth();
        } else{
            // Clearing first keeps only one highlighted day.
            calendar.clearDateBackgrounds();
            calendar.setCalendarDateBackground(date, R.drawable.calendar_date_focused);
            activity.selectedDate = date;
        }
    }

}
