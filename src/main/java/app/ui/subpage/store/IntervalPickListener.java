/*
 * Saves the interval chosen from the dialog's list. which indexes items: tapping the second entry
 * gives items[1] = "60", which is stored as 60 on the shop's ReserveInfo.
 */
package app.ui.subpage.store;

import android.content.DialogInterface;

import app.bean.ReserveInfo;
import app.bean.Shop;
import app.util.DialogHelper;

class IntervalPickListener implements DialogInterface.OnClickListener {
	
	final BusinessSetFragment fragment;
	final String[] items;
	IntervalPickListener(BusinessSetFragment owner, String[] items) {
		this.fragment = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a loaded shop there is no id to save under.
		if (fragment.shop == null) {
			DialogHelper.showToast(fragment.getActivity(), "门店编号不能为空");
			return;
		}
		Shop s = new Shop();
		s.setId(fragment.shop.getId());
		ReserveInfo reserveInfo;
		// Reuses the existing ReserveInfo, so its start, end and status are sent unchanged with
		// the new interval.
		if (fragment.shop.getReserveInfo() != null)
			reserveInfo = fragment.shop.getReserveInfo();
		else
			reserveInfo = new ReserveInfo();
		
		reserveInfo.setInterval(Integer.valueOf(items[which]));
		s.setReserveInfo(reserveInfo);
		fragment.saveShop(s);
		fragment.intervalDialog =null;
	}
	
	

}
