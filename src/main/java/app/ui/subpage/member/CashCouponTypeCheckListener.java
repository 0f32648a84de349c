/*
 * Maps the chosen coupon-type radio button to the activity's typeCode: cash_coupon_type_a sets
 * "2", cash_coupon_type_b sets "1", and other ids leave it unchanged.
 */
package app.ui.subpage.member;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

class CashCouponTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final NewCashCouponActivity activity;

	CashCouponTypeCheckListener(NewCashCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.cash_coupon_type_a:
				activity.typeCode = "2";
				break;
			case R.id.cash_coupon_type_b:
				activity.typeCode = "1";
				break;
		}
	}

}
