/*
 * Works like HourChangeListener for the minute wheel: it stores the value in minute, leaves the
 * calendar alone and notifies the picker's listener.
 */
package app.view;

import android.widget.NumberPicker;

class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
		
		final DateTimePicker owner;
		
		MinuteChangeListener(DateTimePicker owner){
			this.owner = owner;
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			owner.minute = owner.minutePicker.getValue();
			owner.notifyDateTimeChanged();
		}

	}
