/*
 * Fills the activity's validity field from the chosen validity radio button.
 */
package app.ui.subpage.member;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

	class CashCouponYearCheckListener implements RadioGroup.OnCheckedChangeListener {
	
		final NewCashCouponActivity activity;

	CashCouponYearCheckListener(NewCashCouponActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.one_year://一年
	                // Values are months: one year is 12, two years 24, three years 36.
	                activity.validityEdit.setText("12");
					break;
				case R.id.two_year://两年
	                activity.validityEdit.setText("24");
					break;
				case R.id.three_year://三年
	                activity.validityEdit.setText("36");
					break;
				case R.id.there_is_no_limit://永久
	                // The no-limit option writes the literal text 永久 instead of a number, so code
	                // that reads validityEdit can get a non-numeric value.
	                activity.validityEdit.setText("永久");
					break;
			}
		}

	}
