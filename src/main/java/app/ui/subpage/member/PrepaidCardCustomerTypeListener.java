/*
 * Sets the new prepaid card's typeCode from the customer-type radio group: customer_type_a gives
 * "2" and customer_type_b gives "1", the same codes the coupon type listener uses; other ids leave
 * it unchanged.
 */
package app.ui.subpage.member;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

	class PrepaidCardCustomerTypeListener implements RadioGroup.OnCheckedChangeListener {

	    final NewPrepaidPhoneCard card;

		PrepaidCardCustomerTypeListener(NewPrepaidPhoneCard card) {
	        this.card = card;
		}
	
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
				  switch (checkedId) {
	                case R.id.customer_type_a:
	                    card.typeCode = "2";
	                    break;
	                case R.id.customer_type_b:
	                    card.typeCode = "1";
	                    break;
	                }
			}
	
	}
