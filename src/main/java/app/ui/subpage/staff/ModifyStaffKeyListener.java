/*
 * Key listener for ModifyTheStaffInfoActivity. On Back or Home it closes the job popup if it is
 * showing and clears the reference.
 */
package app.ui.subpage.staff;

import android.view.KeyEvent;
import android.view.View;

class ModifyStaffKeyListener implements View.OnKeyListener {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffKeyListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (activity.jobPopup != null && activity.jobPopup.isShowing()) {
                activity.jobPopup.dismiss();
                activity.jobPopup = null;
            }
        }
        // Returning false leaves the key event unconsumed, so normal key handling still runs after
        // the popup closes.
        return false;
    }


}
