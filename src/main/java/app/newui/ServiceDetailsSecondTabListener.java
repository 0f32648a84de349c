/*
 * Selects photo slot 1 with secondPhotoView as the preview target, then opens the photo dialog.
 * Both fields are set before showPhotoDialog is called.
 */
package app.newui;

import android.view.View;

class ServiceDetailsSecondTabListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsSecondTabListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPreviewView = activity.secondPhotoView;
        activity.photoIndex = 1;
        activity.showPhotoDialog();
    }
}
