/*
 * Opens LeaveActivity for a result with request code 1 when the attached view is clicked, so the
 * staff fragment receives its reply.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;

class LeaveClickListener implements View.OnClickListener {
    final StaffItemFragment fragment;

    LeaveClickListener(StaffItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), LeaveActivity.class), 1);
    }
}
