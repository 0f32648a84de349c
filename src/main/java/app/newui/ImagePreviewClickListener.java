package app.newui;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.ImageViewActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Click handler that opens ImageViewActivity on a given image list, starting at a fixed index.
 */
class ImagePreviewClickListener implements View.OnClickListener {
	final ClientConsumeDetailActivity activity;
	final List images;
	final int index;

	ImagePreviewClickListener(ClientConsumeDetailActivity activity,
                              List images, int i) {
		this.activity = activity;
		this.images = images;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		// The list is cast to Serializable to pass it as an extra, so the list handed in must be a
		// Serializable type such as ArrayList; any other type throws ClassCastException at click
		// time.
		Intent intent = new Intent(activity,
				ImageViewActivity.class).putExtra(
				"imgList", (Serializable) images).putExtra(
				"index", index);
		activity.startActivity(intent);
	}
}
