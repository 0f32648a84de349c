/*
 * Item-click handler for a list in LeaveActivity. It keeps a reference to the activity, and its
 * click method takes no action.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.AdapterView;

class LeaveActivityItemClickListener implements AdapterView.OnItemClickListener {
    final LeaveActivity activity;

    LeaveActivityItemClickListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
