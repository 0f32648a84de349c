package app.view;

import java.util.Calendar;

class DateTimeDialogCallback implements DateTimePicker.OnDateTimeChangedListener {
		
		final DateTimeDialog dialog;
		
		DateTimeDialogCallback(DateTimeDialog dialog){
			this.dialog = dialog;
		}

		/**
		 * Copies the picked year, month, day, hour and minute and zeroes the seconds in the
		 * dialog's calendar.
		 */
		@Override
		public void onDateTimeChanged(DateTimePicker view,
				int year, int month, int day, int hourOfDay, int minute) {

			dialog.calendar.set(year, month, day);
			dialog.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			dialog.calendar.set(Calendar.MINUTE, minute);
			dialog.calendar.set(Calendar.SECOND, 0);
			dialog.updateTitle(dialog.calendar.getTimeInMillis());
		}

	}
