/*
 * Upload callback for one image slot on the add-product screen. When result.c() is true, it shows
 * the bitmap given at construction in the view at index, then rebuilds activity.imageName from
 * activity.uploadedImageNames.
 */
package app.ui.subpage.project;

import android.graphics.Bitmap;
import android.util.Log;

import org.json.JSONObject;

class AddProductImageLoadListener implements com.i.a.c.l {
AddProductImageLoadListener(AddProductActivity addProductActivity,int c,
		Bitmap decodeImage) {
		activity = addProductActivity;
		index = c;
		bitmap = decodeImage;
}
final AddProductActivity activity;
final int index ;
final Bitmap bitmap;

@Override
public void a(String loadedImageUri, com.i.a.b.g result,
		JSONObject headers) {
	// 图片上传成功
	if (result.c()) {
		activity.imageViews.get(index).setImageBitmap(bitmap);
		StringBuffer buffer = new StringBuffer();
		for(String n : activity.uploadedImageNames )
		{
			Log.i("main", "图片集合"+n.toString());
			// Every name gets a trailing comma, so names x and y give "x,y,", and an empty list
			// gives "".
			buffer.append(n+",");
		}
		activity.imageName = buffer.toString();
	}

}
}
