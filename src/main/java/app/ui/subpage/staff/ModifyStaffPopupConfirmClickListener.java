/*
 * Photo dialog button that starts pickFromGallery and then closes activity.photoDialog.
 */
package app.ui.subpage.staff;

import android.view.View;

class ModifyStaffPopupConfirmClickListener implements View.OnClickListener {
    final ModifyTheStaffInfoActivity activity;

    ModifyStaffPopupConfirmClickListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickFromGallery();
        activity.photoDialog.dismiss();
    }
}
