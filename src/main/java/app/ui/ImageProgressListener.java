/*
 * Mirrors image download progress onto a progress bar. Each update resets the maximum to the
 * reported total and sets the current count.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
	final ProgressBar progressBar;
	final BeautyApplication application;

	ImageProgressListener(BeautyApplication application,ProgressBar progressBar) {
		this.application=application;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// The max is set before the progress, so the value is judged against the current total.
		// For example, current 512 with total 2048 shows the bar a quarter full.
		progressBar.setMax(total);
		progressBar.setProgress(current);
	}

}
