/*
 * Turns the checked evaluation radio button into the activity's assess value.
 */
package app.newui;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

class EvaluateCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	final ClientConsumeDetailActivity activity;

	EvaluateCheckedListener(ClientConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Button a maps to 1, b to 2 and c to 0. Any other checkedId, including -1 when the
		// selection is cleared, leaves assess unchanged.
		switch (checkedId) {
		case R.id.consume_evaluate_rad_a:
			activity.assess = 1;
			break;
		case R.id.consume_evaluate_rad_b:
			activity.assess = 2;
			break;
		case R.id.consume_evaluate_rad_c:
			activity.assess = 0;
			break;
		}
	}
}
