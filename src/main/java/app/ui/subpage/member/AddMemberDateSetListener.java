/*
 * Copies the date picked in a DatePickerDialog into the activity's year, month and day fields,
 * then asks the activity to refresh its birthday text.
 */
package app.ui.subpage.member;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddMemberDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AddMemberActivity activity;

    AddMemberDateSetListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // monthOfYear is stored as DatePicker gives it, zero-based, so January is 0.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.updateBirthDayText();
    }
}
