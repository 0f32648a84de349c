/*
 * One instance is created per project box, holding that box's index into
 * SubscribeAddActivity.checkedServices.
 */
package app.ui.subpage;

import android.widget.CompoundButton;

/**
 * Mirrors one project box's state into checkedServices, at the box's position.
 */
class ServiceCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SubscribeAddActivity activity;
    final int position;

    ServiceCheckChangeListener(SubscribeAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // position must lie within checkedServices; this listener only writes the array and never
        // resizes it.
        activity.checkedServices[position] = isChecked;
    }
}
