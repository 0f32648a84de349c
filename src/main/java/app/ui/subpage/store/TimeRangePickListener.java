/*
 * Saves the reservation time range picked on the two wheels of BusinessSetFragment's dialog, after
 * checking that the end comes after the start and that a shop is loaded.
 */
package app.ui.subpage.store;

import android.content.DialogInterface;

import app.bean.ReserveInfo;
import app.bean.Shop;
import app.util.DialogHelper;
import app.view.WheelView;

class TimeRangePickListener implements DialogInterface.OnClickListener {
	final BusinessSetFragment fragment;
	final WheelView startWheel;
	final WheelView endWheel;

	TimeRangePickListener(BusinessSetFragment fragment,
			WheelView startWheel, WheelView endWheel) {
		this.fragment = fragment;
		this.startWheel = startWheel;
		this.endWheel = endWheel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String start = startWheel.getSeletedItem();
		String end = endWheel.getSeletedItem();
		// Compares the "HH:mm" labels as strings, which matches time order only for zero-padded
		// labels: "18:00" against "09:00" passes, and equal times are rejected.
		if (end.compareTo(start) <= 0)
			DialogHelper.showToast(fragment.getActivity(), "结束时间不能大于开始时间");
		else if (fragment.shop == null)
			DialogHelper.showToast(fragment.getActivity(), "门店编号不能为空");
		else {

			// Each label becomes today's date at that time, in epoch milliseconds; a parse failure
			// gives null.
			Long startTime = fragment.parseDateTime(startWheel.getSeletedItem());
			Long endTime = fragment.parseDateTime(endWheel.getSeletedItem());
			Shop s = new Shop();
			s.setId(fragment.shop.getId());
			ReserveInfo reserveInfo;
			if (fragment.shop.getReserveInfo() != null)
				reserveInfo = fragment.shop.getReserveInfo();
			else
				reserveInfo = new ReserveInfo();
			
			reserveInfo.setStartTime(startTime);
			reserveInfo.setEndTime(endTime);
			
			s.setReserveInfo(reserveInfo);
			fragment.saveShop(s);
			fragment.timeDialog =null;
		}
		
		
	}
	
	

}
