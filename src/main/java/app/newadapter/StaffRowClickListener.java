/*
 * Row click handler that toggles the row's checkbox based on the shared state map.
 */
package app.newadapter;

import android.view.View;
import android.widget.CheckBox;

class StaffRowClickListener implements View.OnClickListener {

    final StaffSelectAdapter adapter;
    final CheckBox checkBox;
    final int position;

    StaffRowClickListener(StaffSelectAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // No entry means unchecked, so the box gets checked, and vice versa; the checkbox's change
        // listener then updates the map.
        checkBox.setChecked(StaffSelectAdapter.checkedStates.get(position) == null);
    }
}
