/*
 * Receives the begin date picked in a DatePickerDialog, stores it in the activity's shared year,
 * month and day fields, and then refreshes the begin-date text.
 */
package app.ui.subpage.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 开始日期
 */
 class OrderSearchStartDateListener implements DatePickerDialog.OnDateSetListener {
    final OrderSearchActivity orderSearchActivity;

    OrderSearchStartDateListener(OrderSearchActivity orderSearchActivity) {
        this.orderSearchActivity = orderSearchActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        orderSearchActivity.year = year;
        // monthOfYear is zero-based as DatePicker reports it, so January is 0, and it is stored
        // unchanged.
        orderSearchActivity.month = monthOfYear;
        orderSearchActivity.day = dayOfMonth;
        // setBeginDateText takes no arguments, so the new date reaches it only through these
        // shared fields.
        orderSearchActivity.setBeginDateText();
    }
}
