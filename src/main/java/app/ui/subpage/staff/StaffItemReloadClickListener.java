/*
 * Reload button handler. It resets page to 1 before calling loadStaff, so the reload starts from
 * the first page for the fragment's "id" argument.
 */
package app.ui.subpage.staff;

import android.view.View;

class StaffItemReloadClickListener implements View.OnClickListener {
    final StaffItemFragment fragment;

    StaffItemReloadClickListener(StaffItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.page = 1;
        this.fragment.loadStaff(this.fragment.getArguments().getString("id"));
    }
}
