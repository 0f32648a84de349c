/*
 * In select mode, returns the tapped coupon template to the calling screen as the CashCoupon extra
 * with result code 1, then closes the list.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.GiftTicketTempletExBean;

class CashCouponItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CashCouponActivity activity;
	
	CashCouponItemClickListener(CashCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is not backed by the adapter, so the adapter index is position-1; tapping row 3
		// picks item 2.
		if (position != 0 && activity.selectMode) {
			GiftTicketTempletExBean bean = (GiftTicketTempletExBean)activity.adapter.getItem(position-1);
			activity.setResult(1,
					new Intent().putExtra(
							"CashCoupon",
							bean));
			activity.finish();
		}
		
	}

}
