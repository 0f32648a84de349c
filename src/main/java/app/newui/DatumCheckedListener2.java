/*
 * Marks the client datum screen as having unsaved edits whenever the attached compound button is
 * toggled, in either direction.
 */
package app.newui;

import android.widget.CompoundButton;

class DatumCheckedListener2 implements CompoundButton.OnCheckedChangeListener{

    final ClientDatumActivity activity;

    DatumCheckedListener2(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.dirty = true;
    }
}
