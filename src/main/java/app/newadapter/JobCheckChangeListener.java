/*
 * Keeps ClientTagAdapter.checkedPositions in step with one row's check box: checking stores the
 * row position with true and unchecking removes it, so the map only ever holds true values.
 */
package app.newadapter;

import android.widget.CompoundButton;

class JobCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ClientTagAdapter outerClass;
	final int position;

	JobCheckChangeListener(ClientTagAdapter outerClass, int position) {
		this.outerClass = outerClass;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			ClientTagAdapter.checkedPositions.put(Integer.valueOf(position), isChecked);
		} else {
			ClientTagAdapter.checkedPositions.remove(Integer.valueOf(position));
		}
	}
}
