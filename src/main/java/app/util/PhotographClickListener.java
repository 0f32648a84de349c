package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * The photo chooser's camera button: closes the chooser and has the camera write its photo to
 * ApiUrls.cameraImageFullPath, reported to the activity's onActivityResult with request code 0.
 */
final class PhotographClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    PhotographClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DialogHelper.showToast(activity, "SD卡不可用");
            return;
        }
        File photo = new File(ApiUrls.cameraImageFullPath);
        photo.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, 0);
    }
}
