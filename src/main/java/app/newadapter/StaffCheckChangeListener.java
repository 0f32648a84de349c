/*
 * Checkbox listener that mirrors a row's checked state into StaffSelectAdapter's shared static
 * map.
 */
package app.newadapter;

import android.widget.CompoundButton;

class StaffCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final StaffSelectAdapter adapter;
    final int position;

    StaffCheckChangeListener(StaffSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking stores true under the position and unchecking removes it, so the map holds only
        // checked positions and a missing entry means unchecked.
        if (isChecked) {
            StaffSelectAdapter.checkedStates.put(position, isChecked);
        } else {
            StaffSelectAdapter.checkedStates.remove(position);
        }
    }

}
