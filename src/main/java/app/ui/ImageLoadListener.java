package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageLoadListener implements com.h.a.b.a.e {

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
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, com.h.a.b.a.c_2 failReason) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);

	}

	@Override
	public void b(String imageUri, View view) {
		
	}

}
