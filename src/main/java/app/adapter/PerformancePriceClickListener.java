package app.adapter;

import android.view.View;

import app.bean.DT_Order_Service_Emp;

import com.rentelor.beautyorder.R;

/**
 * Opens the shared amount popup for one slot. It looks up the slot's own price view, which the
 * confirm button later rewrites, and passes the full service total as the entry's cap.
 */
class PerformancePriceClickListener implements View.OnClickListener {
	final PerformanceAdapter adapter;
	final DT_Order_Service_Emp employee;
	final View itemView;
	final int groupIndex;
	final int childIndex;
	final double amount;

	PerformancePriceClickListener(PerformanceAdapter adapter, DT_Order_Service_Emp employee, View itemView,
			int groupIndex, int childIndex, double amount) {
		this.adapter = adapter;
		this.employee = employee;
		this.itemView = itemView;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		adapter.showAmountPopup(employee, itemView.findViewById(R.id.perf_price), groupIndex, childIndex, amount);
	}
}
