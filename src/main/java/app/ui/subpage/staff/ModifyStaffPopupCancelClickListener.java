/*
 * Cancel button of the photo dialog; it closes activity.photoDialog without calling either photo
 * action.
 */
package app.ui.subpage.staff;

import android.view.View;

class ModifyStaffPopupCancelClickListener implements View.OnClickListener {


    final ModifyTheStaffInfoActivity activity;

    ModifyStaffPopupCancelClickListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
    }
}
