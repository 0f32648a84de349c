/*
 * Marks the client datum screen as having unsaved edits whenever the attached compound button is
 * toggled, whatever the new checked state is.
 */
package app.newui;

import android.widget.CompoundButton;

class DatumCheckedListener implements CompoundButton.OnCheckedChangeListener{

    final ClientDatumActivity activity;

    DatumCheckedListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.dirty = true;
    }
}
