/*
 * Tab click handler that moves WorkDeailsActivity's imagePager to the position fixed at
 * construction; if WorkDetailsPageListener is attached, the change then reaches selectRadio.
 */
package app.ui.subpage.staff;

import android.view.View;

class WorkDetailsTabClickListener implements View.OnClickListener {

    final int position;
    final WorkDeailsActivity activity;

    WorkDetailsTabClickListener(WorkDeailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.activity.imagePager.setCurrentItem(position);
    }
}
