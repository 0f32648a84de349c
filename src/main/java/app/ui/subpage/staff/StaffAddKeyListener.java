/*
 * On a back key press while jobsPopupWindow is showing, this listener closes the popup and sets
 * the activity's reference to null. Returning false means the key event is never reported as
 * consumed, so further key handling still takes place.
 */
package app.ui.subpage.staff;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses jobsPopupWindow on KEYCODE_BACK and nulls it out.
 */
class StaffAddKeyListener implements View.OnKeyListener {

    final StaffAddActivity activity;

    StaffAddKeyListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && activity.jobsPopupWindow != null && activity.jobsPopupWindow.isShowing()) {
            activity.jobsPopupWindow.dismiss();
            activity.jobsPopupWindow = null;
        }
        return false;
    }
}
