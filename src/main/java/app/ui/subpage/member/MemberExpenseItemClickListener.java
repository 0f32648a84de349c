/*
 * Opens the order detail screen for a tapped expense row, passing the adapter's service item and
 * the matching order's id and status as extras.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.DT_Order_Service;
import app.ui.subpage.order.NewOrderDetailsActivity;

class MemberExpenseItemClickListener implements AdapterView.OnItemClickListener {
	final MemberExpenseActivity activity ; 
	MemberExpenseItemClickListener(MemberExpenseActivity memberExpenseActivity) {
		this.activity = memberExpenseActivity; 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Row positions are one ahead of the data indexes, so position 0 is ignored; position 3,
		// for example, reads adapter item 2 and order 2.
		if (position < 1) {
			return;
		}
		Intent intent = new Intent(activity,NewOrderDetailsActivity.class);

		intent.putExtra("services", (DT_Order_Service)activity.adapter.getItem(position-1));
		intent.putExtra("id", activity.orders.get(position-1).getOrderId());
		intent.putExtra("state", activity.orders.get(position-1).getStatus());
		
		activity.startActivity(intent);
	}
}
