/*
 * Copies a date picked in a date dialog into the datum activity's year, month and day fields, then
 * redraws its date text. The month stays zero-based, as DatePicker gives it.
 */
package app.newui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatumDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ClientDatumActivity activity;

    DatumDateSetListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.refreshDateText();
    }
}
