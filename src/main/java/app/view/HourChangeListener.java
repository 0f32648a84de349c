/*
 * Stores the hour wheel's value in the picker's hour field and notifies. The calendar is not
 * touched, because hour is reported separately from it.
 */
package app.view;

import android.widget.NumberPicker;

class HourChangeListener implements NumberPicker.OnValueChangeListener {
		
		final DateTimePicker owner;
		
		HourChangeListener(DateTimePicker owner){
			this.owner = owner;
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			owner.hour = owner.hourPicker.getValue();
			owner.notifyDateTimeChanged();
		}

	}
