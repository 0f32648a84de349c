/*
 * Copies the date picked for the birthday into the activity's year, month and day fields, then
 * asks the activity to redraw the birthday.
 */
package app.ui.work;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OpenCardDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OpenTheCardActivity activity;

    OpenCardDateSetListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.activity.year = year;
        // DatePicker months are zero-based, so March arrives and is stored as 2.
        this.activity.month = monthOfYear;
        this.activity.day = dayOfMonth;
        this.activity.updateBirthday(view);
    }
}
