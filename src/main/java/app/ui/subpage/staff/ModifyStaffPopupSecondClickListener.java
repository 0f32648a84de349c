/*
 * Photo dialog button that calls takePhoto on the activity and then closes activity.photoDialog.
 */
package app.ui.subpage.staff;

import android.view.View;

class ModifyStaffPopupSecondClickListener implements View.OnClickListener {


    final ModifyTheStaffInfoActivity activity;

    ModifyStaffPopupSecondClickListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.photoDialog.dismiss();
    }
}
