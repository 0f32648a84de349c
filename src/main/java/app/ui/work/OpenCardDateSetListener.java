package app.ui.work;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OpenCardDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OpenTheCardActivity activity;

    OpenCardDateSetListener(OpenTheCardActivity paramOpenTheCardActivity) {
        this.activity = paramOpenTheCardActivity;
    }

    /**
     * Month arrives zero-based from the DatePicker, for example 0 is January.
     */
    public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
        this.activity.year = paramInt1;
        this.activity.month = paramInt2;
        this.activity.day = paramInt3;
        // All three fields are set before updateBirthday is called.
        this.activity.updateBirthday(paramDatePicker);
    }
}
