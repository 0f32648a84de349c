/*
 * Applies the customer-type choice on the card edit screen to the template bean's int type and the
 * activity's string typeValue: customer_type_a gives 2 and customer_type_b gives 1.
 */
package app.ui.subpage.member;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

	class UpdatePayCardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	    final UpdatePayCardActivity activity;

		UpdatePayCardTypeCheckListener(UpdatePayCardActivity activity) {
	        this.activity = activity;
		}
	
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
				  switch (checkedId) {
	                case R.id.customer_type_a:
	                    // Each case sets both values, so the bean and typeValue stay in step;
	                    // other ids change neither.
	                    activity.cardTemplet.setType(2);
	                    activity.typeValue = "2";
	                    break;
	                case R.id.customer_type_b:
	                    activity.cardTemplet.setType(1);
	                    activity.typeValue = "1";
	                    break;
	                }
			}
	
	}
