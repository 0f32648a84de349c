/*
 * Combines three NumberPickers into one date-and-time chooser: a seven-entry day wheel, an hour
 * wheel from 0 to 23 and a minute wheel from 0 to 59. The day is kept in calendar, while hour and
 * minute live in their own fields. The three listener classes update these values and then call
 * notifyDateTimeChanged, which reports the calendar's year, month and day together with hour and
 * minute. The day wheel is rebuilt around the calendar's day each time, so it always shows three
 * days before and three after.
 */
package app.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.rentelor.beautyorder.R;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {

	private final NumberPicker datePicker;

	final NumberPicker hourPicker;

	final NumberPicker minutePicker;

	/**
	 * Labels for the day wheel, one per index 0 to 6, refilled by updateDates.
	 */
	private String[] displayedDates = new String[7];

	// ======== 所需要掌握的变量 ======
	Calendar calendar;

	int hour;

	int minute;

	private OnDateTimeChangedListener dateTimeListener;

	private NumberPicker.OnValueChangeListener dateChangeListener = new DatePickerChangeListener(
			this);

	private NumberPicker.OnValueChangeListener hourChangeListener = new HourChangeListener(
			this);

	private NumberPicker.OnValueChangeListener minuteChangeListener = new MinuteChangeListener(
			this);

	public DateTimePicker(Context context) {
		super(context);
		this.calendar = Calendar.getInstance();
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
		// The layout must be inflated into this frame first, or the findViewById calls below
		// cannot find np_date, np_hour and np_minute.
		inflate(context, R.layout.datedialog, this);
		this.datePicker = (NumberPicker) findViewById(R.id.np_date);
		this.datePicker.setMinValue(0);
		this.datePicker.setMaxValue(6);
		updateDates();
		this.datePicker.setOnValueChangedListener(dateChangeListener);

		this.hourPicker = (NumberPicker) this.findViewById(R.id.np_hour);
		this.hourPicker.setMaxValue(23);
		this.hourPicker.setMinValue(0);
		this.hourPicker.setValue(hour);
		this.hourPicker.setOnValueChangedListener(hourChangeListener);

		this.minutePicker = (NumberPicker) this.findViewById(R.id.np_minute);
		this.minutePicker.setMaxValue(59);
		this.minutePicker.setMinValue(0);
		this.minutePicker.setValue(minute);
		this.minutePicker.setOnValueChangedListener(minuteChangeListener);

	}

	/**
	 * With the calendar on day D, the copy goes back four days, and each of the seven passes adds
	 * one day before formatting. The labels therefore run from D-3 to D+3 in MM.dd EEEE form, and
	 * index 3 is D itself.
	 */
	final void updateDates() {
		// 在当前日期上，加载上4天
		Calendar tempCalendar = Calendar.getInstance();
		tempCalendar.setTimeInMillis(this.calendar.getTimeInMillis());
		tempCalendar.add(Calendar.DAY_OF_YEAR, -4);
		this.datePicker.setDisplayedValues(null);
		for (int i = 0; i < 7; ++i) {
			tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
			this.displayedDates[i] = (String) DateFormat
					.format("MM.dd EEEE", tempCalendar);
		}

		this.datePicker.setDisplayedValues(this.displayedDates);
		// Resetting to index 3 keeps the wheel centred on the calendar day, so
		// DatePickerChangeListener measures the next move from there.
		this.datePicker.setValue(3);
		this.datePicker.invalidate();
	}

	public void setOnDateTimeChangedListener(
			OnDateTimeChangedListener dateTimeChangedListener) {
		this.dateTimeListener = dateTimeChangedListener;
	}

	/**
	 * Month is Calendar's zero-based value. Nothing is sent when no listener is set.
	 */
	final void notifyDateTimeChanged() {
		if (this.dateTimeListener != null) {
			this.dateTimeListener.onDateTimeChanged(this,
					this.calendar.get(Calendar.YEAR),
					this.calendar.get(Calendar.MONTH),
					this.calendar.get(Calendar.DAY_OF_MONTH), this.hour,
					this.minute);
		}
	}

	public interface OnDateTimeChangedListener {
		public void onDateTimeChanged(DateTimePicker dateTimePicker, int year,
				int month, int dayOfMonth, int hourOfDay, int minute);
	}

}
