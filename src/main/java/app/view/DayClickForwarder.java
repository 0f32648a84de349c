/*
 * Turns a tap on a DateSelector grid cell into a "yyyy-MM-dd" string for the owner's day listener.
 * It parses cells the same way as CalendarClickForwarder: "yyyy-MM,d" text, where a " " day marks
 * padding and is ignored.
 */
package app.view;

import android.view.View;
import android.widget.AdapterView;

class DayClickForwarder implements AdapterView.OnItemClickListener {
    final DateSelector owner;

    DayClickForwarder(DateSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String dayString = (String) parent.getAdapter().getItem(position);
        String[] parts = dayString.split(",");
        String day = parts[1];
        if (!" ".equals(day)) {
            // Single digits get a leading zero, so "3" becomes "03".
            if (Integer.parseInt(day) < 10) {
                day = "0" + parts[1];
            }
        } else {
            return;
        }
        String dateString = parts[0] + "-" + day;

        // Does nothing when the owner has no listener.
        if (owner.daySelectListener != null) {
            owner.daySelectListener.onDaySelected(view, dateString);
        }

    }
}
