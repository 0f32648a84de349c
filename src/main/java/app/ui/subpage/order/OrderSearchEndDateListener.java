/*
 * Receives the end date picked in a DatePickerDialog, stores it in the activity's shared year,
 * month and day fields, and then refreshes the end-date text.
 */
package app.ui.subpage.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 结束日期
 */
 class OrderSearchEndDateListener implements DatePickerDialog.OnDateSetListener {
    final OrderSearchActivity orderSearchActivity;

    OrderSearchEndDateListener(OrderSearchActivity orderSearchActivity) {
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
        // setEndDateText takes no arguments, so the new date reaches it only through the fields
        // just set.
        orderSearchActivity.setEndDateText();
    }
}
