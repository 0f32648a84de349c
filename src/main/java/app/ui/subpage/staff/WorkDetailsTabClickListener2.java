/*
 * Same behaviour as WorkDetailsTabClickListener: a click jumps imagePager to the position captured
 * when this listener was created.
 */
package app.ui.subpage.staff;

import android.view.View;

class WorkDetailsTabClickListener2 implements View.OnClickListener {
    final int position;
    final WorkDeailsActivity activity;

    WorkDetailsTabClickListener2(WorkDeailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.activity.imagePager.setCurrentItem(position);
    }
}
