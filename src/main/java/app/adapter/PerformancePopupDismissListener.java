/*
 * Click handler that closes the PerformanceAdapter's popup window, reading the adapter's field at
 * click time.
 */
package app.adapter;

import android.view.View;

class PerformancePopupDismissListener implements View.OnClickListener {
	final PerformanceAdapter adapter;

	PerformancePopupDismissListener(PerformanceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		this.adapter.popupWindow.dismiss();
	}
}
