package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The photo chooser's gallery button: closes the chooser and lets the user pick an image, which
 * comes back to the activity's onActivityResult with request code 1.
 */
final class PhotoDepotClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    PhotoDepotClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }
}
