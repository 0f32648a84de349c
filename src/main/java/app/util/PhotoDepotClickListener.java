package app.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The photo chooser's gallery button: closes the chooser and lets the user pick an image, which
 * comes back to the activity's onActivityResult with request code 1.
 */
final class PhotoDepotClickListener implements View.OnClickListener {
    final Activity activity;

    PhotoDepotClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }
}
