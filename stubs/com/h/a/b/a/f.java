/* Stand-in for Universal Image Loader's ImageLoadingProgressListener under the obfuscated name the app code implements; d_2 hands its calls on from com.nostra13.universalimageloader. */
package com.h.a.b.a;

import android.view.View;

public interface f {
	/** onProgressUpdate */
	void a(String imageUri, View view, int current, int total);
}
