/*
 * Copies the date chosen in a DatePickerDialog into a DateChooserView, reformats its date string
 * for the current type, and notifies the view.
 */
package app.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.util.DateUtil;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
		
		final DateChooserView view;
		
		DateSetListener(DateChooserView view){
			this.view = view;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int day) {
			// The parameter named view is the DatePicker, so this.view is needed to reach the
			// DateChooserView.
			this.view.year = year;
			this.view.month = month;
			this.view.day = day;
			Calendar calendar = Calendar.getInstance();
			calendar.set(this.view.year, this.view.month, this.view.day);
			// Type 0 gives a yyyy-MM-dd string and type 1 a yyyy-MM string. Any other type leaves
			// date unchanged but still notifies.
			if (this.view.type == 0) {
				this.view.date = DateUtil.format(calendar,
						"yyyy-MM-dd");
			} else if (this.view.type == 1) {
				this.view.date = DateUtil.format(calendar,
						"yyyy-MM");
			}
			this.view.notifyDateChanged();
		}
	}
