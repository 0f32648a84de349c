package app.adapter;

import android.view.View;

/**
 * Opens the activity's staff selection for one service slot, passing the slot's share amount,
 * unless the adapter is read-only.
 */
class PerformanceItemClickListener implements View.OnClickListener {
	final PerformanceAdapter adapter;
	final int groupIndex;
	final int childIndex;
	final double amount;

	PerformanceItemClickListener(PerformanceAdapter adapter, int groupIndex, int childIndex, double amount) {
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.readOnly) {
			adapter.activity.openStaffSelect(groupIndex, childIndex, amount);
		}
	}
}
