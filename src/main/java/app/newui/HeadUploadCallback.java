/*
 * Completion callback that holds an image URL and a bitmap taken before the call. When
 * response.c() is true, it stores the URL as the customer's head URL and shows the bitmap.
 * Otherwise it only logs response.h. In both branches it closes the loading dialog.
 */
package app.newui;

import android.graphics.Bitmap;
import android.util.Log;

import org.json.JSONObject;

class HeadUploadCallback implements com.i.a.c.l {
	final ClientDatumActivity activity;
	final String imageUrl;
	final Bitmap bitmap;

	/**
	 * The URL and bitmap are captured here because the callback runs later and needs them to
	 * update the customer and the avatar.
	 */
	HeadUploadCallback(ClientDatumActivity activity, String s, Bitmap bitmap) {
		this.activity = activity;
		this.imageUrl = s;
		this.bitmap = bitmap;
	}

	@Override
	public void a(String s, com.i.a.b.g response,
				  JSONObject jsonobject) {
		if (response.c()) {
			activity.loadingDialog.dismiss();
			activity.customer.setHeadUrl(imageUrl);
			activity.avatarImage.setImageBitmap(bitmap);
			Log.i("main", "上传成功");
		} else {
			activity.loadingDialog.dismiss();
			Log.i("main", "上传失败" + response.h);
		}
	}
}
