/* Stand-in for Universal Image Loader's BaseImageDownloader under the obfuscated name the app code uses; it is the real class of com.nostra13.universalimageloader. */
package com.h.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a_2 extends BaseImageDownloader {
	public a_2(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}
}
