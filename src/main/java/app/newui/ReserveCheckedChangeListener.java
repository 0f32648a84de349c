/*
 * Maps a toggle to the activity's sex field: checked sets 1 and unchecked sets 2, so this listener
 * writes no other value.
 */
package app.newui;

import android.widget.CompoundButton;

class ReserveCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SubscribeAddActivity activity;

    ReserveCheckedChangeListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.sex = 1;
        else
            activity.sex = 2;
    }
}
