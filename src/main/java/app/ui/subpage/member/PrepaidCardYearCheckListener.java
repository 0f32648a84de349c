/*
 * Sets the validity field from the chosen validity radio button. A fixed term writes a month count
 * and locks the field, while the no-limit option clears it and unlocks it for typing.
 */
package app.ui.subpage.member;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

	class PrepaidCardYearCheckListener implements RadioGroup.OnCheckedChangeListener {
	
		final NewPrepaidPhoneCard card;

	PrepaidCardYearCheckListener(NewPrepaidPhoneCard card) {
			this.card = card;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.one_year://一年
	                card.validityEdit.setText("12");
	                // A fixed term writes the month count, changes the hint colour and turns off
	                // editing and touch focus, so the user cannot change the value by hand; the 24
	                // and 36 cases repeat this.
	                card.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                card.validityEdit.setEnabled(false);
	                card.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.two_year://两年
	                card.validityEdit.setText("24");
	                card.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                card.validityEdit.setEnabled(false);
	                card.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.three_year://三年
	                card.validityEdit.setText("36");
	                card.validityEdit.setHintTextColor(Color.parseColor("#e5e5e5"));
	                card.validityEdit.setEnabled(false);
	                card.validityEdit.setFocusableInTouchMode(false);
					break;
				case R.id.there_is_no_limit://永久
	                // No-limit shows 永久 as a hint over empty text, in a different hint colour, and
	                // turns editing back on, so the field reads empty unless the user types a
	                // value.
	                card.validityEdit.setHint("永久");
	                card.validityEdit.setText("");
	                card.validityEdit.setHintTextColor(Color.parseColor("#1570B6"));
	                card.validityEdit.setEnabled(true);
	                card.validityEdit.setFocusableInTouchMode(true);
					break;
			}
		}

	}
