/*
 * Removes a given image view from a frame layout when clicked. It records true under the given
 * preference key in the activity's prefs.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class RemoveLayoutClickListener implements View.OnClickListener {
	final BaseFragmentActivity activity;
	final FrameLayout layout;
	final ImageView view;
	final String key;

	RemoveLayoutClickListener(BaseFragmentActivity activity,
			FrameLayout layout, ImageView view, String key) {
		this.activity = activity;
		this.layout = layout;
		this.view = view;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(view);
		// The removal happens before the flag is saved. commit writes synchronously, so the flag
		// is stored by the time onClick returns.
		activity.prefs.edit().putBoolean(key, true).commit();
	}
}
