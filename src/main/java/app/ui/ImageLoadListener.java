/*
 * Image-loader callback that swaps a progress bar for the image view once loading completes. It
 * pairs with ImageProgressListener, which drives the same bar while bytes arrive.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

	/**
	 * The bar and image view are fixed at construction, so each load needs its own listener
	 * instance.
	 */
	final ProgressBar progressBar;
	final ImageView imageView;
	final BeautyApplication application;

	ImageLoadListener(BeautyApplication application,ProgressBar progressBar,
			ImageView viewpagerImage) {
		this.application=application;
		this.progressBar = progressBar;
		this.imageView = viewpagerImage;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Hiding uses GONE, so the bar also gives up its layout space.
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

}
