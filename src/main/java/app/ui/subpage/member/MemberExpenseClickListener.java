/*
 * Restarts the expense order list on click by resetting the activity's page index to 1 and then
 * reloading orders.
 */
package app.ui.subpage.member;

import android.view.View;

class MemberExpenseClickListener implements View.OnClickListener {
	final MemberExpenseActivity   activity ; 
	MemberExpenseClickListener(MemberExpenseActivity memberExpenseActivity) {
		this.activity = memberExpenseActivity;
	}

	@Override
	public void onClick(View v) {
		activity.pageIndex =1;
		activity.loadOrders();
	}
}
