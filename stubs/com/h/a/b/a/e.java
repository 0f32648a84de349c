/* Stand-in for Universal Image Loader's ImageLoadingListener under the obfuscated name the app code implements; d_2 hands its calls on from com.nostra13.universalimageloader. */
package com.h.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public interface e {
	/** onLoadingStarted */
	void a(String imageUri, View view);

	/** onLoadingFailed */
	void a(String imageUri, View view, c_2 failReason);

	/** onLoadingComplete */
	void a(String imageUri, View view, Bitmap loadedImage);

	/** onLoadingCancelled */
	void b(String imageUri, View view);
}
