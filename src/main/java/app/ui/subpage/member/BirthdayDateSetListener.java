/*
 * Copies the date picked in the dialog into the member details activity's year, month and day
 * fields, then asks it to refresh the birthday.
 */
package app.ui.subpage.member;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MemberDetailsActivity activity;

    BirthdayDateSetListener(MemberDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     *  点击确定按钮
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.year = year;
        // monthOfYear comes zero-based from the date picker (January is 0) and is stored
        // unchanged.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.updateBirthday();
    }
}
