/*
 * Turns a tap on a month-grid cell into a "yyyy-MM-dd" string and hands it to the owning
 * CalendarView's day listener. Cells hold "yyyy-MM,d" text, so padding cells " , " yield a day of
 * " " and are dropped.
 */
package app.view;

import android.view.View;
import android.widget.AdapterView;

class CalendarClickForwarder implements AdapterView.OnItemClickListener {
    final CalendarView owner;

    CalendarClickForwarder(CalendarView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        String dayString = (String) parent.getAdapter().getItem(position);
        String[] parts = dayString.split(",");
        String day = parts[1];
        if (!" ".equals(day)) {
            // Pads single digits, so "7" becomes "07" and the result matches the "yyyy-MM-dd"
            // form.
            if (Integer.parseInt(day) < 10) {
                day = "0" + parts[1];
            }
        } else {
            return;
        }
        String dateString = parts[0] + "-" + day;

        // The listener is optional; with none set, taps do nothing.
        if (owner.daySelectListener != null) {
            owner.daySelectListener.onDaySelected(view, dateString);
        }

    }

}
