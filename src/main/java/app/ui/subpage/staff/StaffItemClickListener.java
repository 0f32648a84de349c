/*
 * Row-click callback for the staff list of a StaffItemFragment. Registering it satisfies the
 * AdapterView interface, while taps cause no navigation or state change.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.AdapterView;

class StaffItemClickListener implements AdapterView.OnItemClickListener {
    final StaffItemFragment fragment;

    StaffItemClickListener(StaffItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item clicks are ignored
    }
}
