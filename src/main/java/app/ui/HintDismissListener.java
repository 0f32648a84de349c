/*
 * Click handler that removes a hint image from its frame and stores true under flagKey in the
 * activity's prefs; commit writes synchronously before onClick returns.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class HintDismissListener implements View.OnClickListener {

	final BaseActivity activity;
	final FrameLayout layout;
	final ImageView imageView;
	final String flagKey;

	HintDismissListener(BaseActivity activity, FrameLayout layout, ImageView imageView,
			String flagKey) {
		this.activity = activity;
		this.layout = layout;
		this.imageView = imageView;
		this.flagKey = flagKey;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(imageView);
		activity.prefs.edit().putBoolean(flagKey, true).commit();
	}
}
