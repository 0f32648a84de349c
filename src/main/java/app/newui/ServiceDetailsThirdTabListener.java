/*
 * Selects photo slot 2 with thirdPhotoView as the preview target, then opens the photo dialog, in
 * the same order as the other two tab listeners.
 */
package app.newui;

import android.view.View;

class ServiceDetailsThirdTabListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsThirdTabListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPreviewView = activity.thirdPhotoView;
        activity.photoIndex = 2;
        activity.showPhotoDialog();
    }
}
