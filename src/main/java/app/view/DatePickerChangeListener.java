/*
 * Shifts the picker's calendar by as many days as the day wheel moved, then rebuilds the day list
 * and notifies the listener.
 */
package app.view;

import android.widget.NumberPicker;

import java.util.Calendar;

class DatePickerChangeListener implements NumberPicker.OnValueChangeListener {
		
		final DateTimePicker owner;
		
		DatePickerChangeListener(DateTimePicker owner){
			this.owner = owner;
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The difference matters, not newVal: moving from index 3 to 5 adds two days, and
			// updateDates then re-centres the wheel on index 3.
			owner.calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
			owner.updateDates();
			owner.notifyDateTimeChanged();
		}

	}
