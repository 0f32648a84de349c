/*
 * Receives the result of one image upload started by StoreAppealClaimActivity.uploadImage and
 * updates whichever image slot imageTarget points at when the callback runs.
 */
package app.ui.login;

import android.graphics.Bitmap;
import android.util.Log;

import com.rentelor.beautyorder.R;

import org.json.JSONObject;

class ImageUploadListener implements com.i.a.c.l {
	final StoreAppealClaimActivity activity;
	final Bitmap bitmap;
	final String path;

	ImageUploadListener(StoreAppealClaimActivity activity, Bitmap bitmap,
			String path) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	public void a(String key, com.i.a.b.g info, JSONObject obj) {
		activity.dismissProgress();
		// When info.c() is true, the picked bitmap is shown and path is stored; path holds the
		// generated upload key. Otherwise the placeholder drawable comes back and the stored path
		// is cleared to null.
		if (info.c()) {
			if (activity.imageTarget == 1) {
				activity.idCardImage.setImageBitmap(bitmap);
				activity.idCardPath = path;

			} else {
				activity.businessLicenseImage.setImageBitmap(bitmap);
				activity.businessLicensePath = path;
			}
		} else {
			if (activity.imageTarget == 1) {
				activity.idCardImage
						.setImageResource(R.drawable.img_id_card);
				activity.idCardPath=null;
			} else {
				activity.businessLicenseImage
						.setImageResource(R.drawable.img_business_license);
				activity.businessLicensePath=null;
			}
			activity.showToast("图片上传失败，请重试");
			Log.e("main", "上传失败：" + info.h);
		}
	}
}
