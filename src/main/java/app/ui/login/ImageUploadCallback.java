/*
 * Receives the result of an image upload for AddStoreActivity and updates the slot chosen by
 * imageType. A value of 1 means the ID card image, and any other value means the business licence
 * image.
 */
package app.ui.login;

import android.graphics.Bitmap;
import android.util.Log;

import com.rentelor.beautyorder.R;

import org.json.JSONObject;

class ImageUploadCallback implements com.i.a.c.l {
    private final AddStoreActivity activity;
    private final Bitmap bitmap;
    private final String path;

    ImageUploadCallback(AddStoreActivity activity, Bitmap bitmap,
                               String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void a(String s, com.i.a.b.g loadResult, JSONObject jsonObject) {

        activity.dismissProgress();
        // When loadResult.c() is true, the preview shows the uploaded bitmap and the path is kept.
        // Otherwise the placeholder drawable returns and the path is set to null, so no stale path
        // stays behind, and a retry toast is shown.
        if (loadResult.c()) {
            if (activity.imageType == 1) {
                activity.idCardImage.setImageBitmap(bitmap);
                activity.idCardPath = path;
            } else {
                activity.licenseImage.setImageBitmap(bitmap);
                activity.licensePath = path;
            }
        } else {
            if (activity.imageType == 1) {
                activity.idCardImage.setImageResource(R.drawable.img_id_card);
                activity.idCardPath = null;
            } else {
                activity.licenseImage
                        .setImageResource(R.drawable.img_business_license);
                activity.licensePath = null;
            }
            activity.showToast("图片上传失败，请重试");
            Log.e("main", "上传失败：" + loadResult.h);
        }
    }
}
