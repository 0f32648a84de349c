/*
 * Saves the open or closed reservation status whenever the checkbox changes after data has loaded.
 * It also mirrors the status as "1" or "0" in StoreManageActivity.reserveStatus when hosted there.
 */
package app.ui.subpage.store;

import android.widget.CompoundButton;

import app.bean.ReserveInfo;
import app.bean.Shop;

class BusinessStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BusinessSetFragment fragment;

	BusinessStatusCheckListener(BusinessSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.dataLoaded) {
			Shop s = new Shop();
			s.setId(fragment.shop.getId());
			ReserveInfo reserveInfo;
			// The shop's own ReserveInfo is changed in place, so fragment.shop holds the new
			// status before the server answers; only the id and ReserveInfo are sent.
			if (fragment.shop.getReserveInfo() != null)
				reserveInfo = fragment.shop.getReserveInfo();
			else
				reserveInfo = new ReserveInfo();
			
			if (isChecked){
				reserveInfo.setStatus(1);
			if (fragment.getActivity() instanceof StoreManageActivity)
				((StoreManageActivity) fragment.getActivity()).reserveStatus = "1";
			}else{
				reserveInfo.setStatus(0);
				if (fragment.getActivity() instanceof StoreManageActivity)
					((StoreManageActivity) fragment.getActivity()).reserveStatus = "0";
			}
			s.setReserveInfo(reserveInfo);
			fragment.saveShop(s);
		}
		
	}
	
	

}
