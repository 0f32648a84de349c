/*
 * Switches a DateChooserView between day mode (type 0) and month mode (type 1) when rb_day or
 * rb_month becomes checked. The view's date is reset to now in the matching format.
 */
package app.view;

import android.widget.CompoundButton;

import com.rentelor.beautyorder.R;

import app.util.DateUtil;

class DateTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

		final DateChooserView view;
		
		DateTypeCheckListener(DateChooserView view){
			this.view = view;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			// Uncheck events return here, so neither a notification nor the notifiable flag
			// follows them.
			if (!checked)
				return;
			switch (buttonView.getId()) {
			case R.id.rb_day:
				view.type = 0;
				view.date = DateUtil.formatNow("yyyy-MM-dd");
				view.notifyDateChanged();
				break;
			case R.id.rb_month:
				view.type = 1;
				view.date = DateUtil.formatNow("yyyy-MM");
				view.notifyDateChanged();
				break;
			}
			// Set after notifyDateChanged has run, and also for a checked button whose id matches
			// neither case.
			view.notifiable = true;
		}

	}
