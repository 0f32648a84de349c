/*
 * Click handler that removes an image view from the fragment's principalLayout and stores true
 * under a preference key.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

class RemoveViewClickListener implements View.OnClickListener {
final BaseFragment fragment;
final ImageView view;
final String key;
RemoveViewClickListener(BaseFragment fragment, ImageView view,String key) {
	this.fragment=fragment;
	this.view=view;
	this.key=key;
}
@Override
public void onClick(View v) {
	fragment.principalLayout.removeView(view);
	// commit is synchronous, so the key is set before onClick returns.
	fragment.prefs.edit().putBoolean(key,true).commit();
}
}
