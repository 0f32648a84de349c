/*
 * Selects photo slot 0 with firstPhotoView as the preview target, then opens the photo dialog. The
 * second and third tab listeners do the same for slots 1 and 2.
 */
package app.newui;

import android.view.View;

class ServiceDetailsFirstTabListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsFirstTabListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPreviewView = activity.firstPhotoView;
        activity.photoIndex = 0;
        activity.showPhotoDialog();
    }
}
