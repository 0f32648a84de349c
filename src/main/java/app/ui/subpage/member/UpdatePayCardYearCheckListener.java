/*
 * Sets the edit screen's validity field from the chosen validity radio button. A fixed term writes
 * a month count and locks the field, while the no-limit option clears it and unlocks it so the
 * user can type a value.
 */
package app.ui.subpage.member;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

	class UpdatePayCardYearCheckListener implements RadioGroup.OnCheckedChangeListener {
	
		final UpdatePayCardActivity activity;

	UpdatePayCardYearCheckListener(UpdatePayCardActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.one_year://一年
	                activity.validityEdit.setText("12");
	                // A fixed term changes the hint colour and turns off editing and touch focus,
	                // so the month count cannot be changed by hand; the 24 and 36 cases repeat
	                // these steps.
	                activity.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                activity.validityEdit.setEnabled(false);
	                activity.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.two_year://两年
	                activity.validityEdit.setText("24");
	                activity.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                activity.validityEdit.setEnabled(false);
	                activity.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.three_year://三年
	                activity.validityEdit.setText("36");
	                activity.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                activity.validityEdit.setEnabled(false);
	                activity.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.there_is_no_limit://永久
	                // No-limit puts 永久 in the hint, empties the text, uses a different hint colour
	                // and turns editing back on, so the saved value is empty unless the user types
	                // one.
	                activity.validityEdit.setHint("永久");
	                activity.validityEdit.setText("");
	                activity.validityEdit.setHintTextColor(Color.parseColor("#1570B6"));
	                activity.validityEdit.setEnabled(true);
	                activity.validityEdit.setFocusableInTouchMode(true);
					break;
			}
		}

	}
