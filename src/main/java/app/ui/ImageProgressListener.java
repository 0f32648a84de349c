package app.ui;

import android.view.View;
import android.widget.ProgressBar;

class ImageProgressListener implements com.h.a.b.a.f {
	final ProgressBar progressBar;
	final BeautyApplication application;

	ImageProgressListener(BeautyApplication application,ProgressBar progressBar) {
		this.application=application;
		this.progressBar = progressBar;
	}

	@Override
	public void a(String imageUri, View view, int current, int total) {
		progressBar.setMax(total);
		progressBar.setProgress(current);
	}

}
