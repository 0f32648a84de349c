/* Stand-in for Universal Image Loader's ImageLoader under the obfuscated name the app code uses; hands on to com.nostra13.universalimageloader. */
package com.h.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class d_2 {
	private static d_2 instance;
	private final ImageLoader loader = ImageLoader.getInstance();

	/** getInstance() */
	public static synchronized d_2 a() {
		if (instance == null) {
			instance = new d_2();
		}
		return instance;
	}

	/** init(ImageLoaderConfiguration) */
	public void a(e_2 config) {
		loader.init(config.config);
	}

	/** displayImage(String, ImageView, DisplayImageOptions) */
	public void a(String uri, ImageView imageView, c_2 options) {
		loader.displayImage(uri, imageView, options.options);
	}

	/** displayImage(String, ImageView, DisplayImageOptions, ImageLoadingListener, ImageLoadingProgressListener) */
	public void a(String uri, ImageView imageView, c_2 options, final com.h.a.b.a.e listener,
			final com.h.a.b.a.f progressListener) {
		loader.displayImage(uri, imageView, options.options, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				listener.a(imageUri, view);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				listener.a(imageUri, view, new com.h.a.b.a.c_2(failReason));
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.a(imageUri, view, loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				listener.b(imageUri, view);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				progressListener.a(imageUri, view, current, total);
			}
		});
	}
}
