/*
 * Alert dialog that hosts a DateTimePicker and keeps its own calendar in step with it through
 * DateTimeDialogCallback, retitling itself after each change. Pressing the first button hands the
 * calendar's time to the registered OnDateTimeSetListener. The second button has no listener of
 * its own.
 */
package app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;

import java.util.Calendar;

public class DateTimeDialog extends AlertDialog implements
		DialogInterface.OnClickListener {

	// ====== 所需要掌握的变量 =========
	Calendar calendar;

	private DateTimePicker picker;

	private OnDateTimeSetListener listener;

	/**
	 * The picker, the title and this dialog's calendar all start from time.
	 */
	public DateTimeDialog(Context context, long time) {
		super(context);
		this.calendar = Calendar.getInstance();
		picker = new DateTimePicker(context);
		setView(picker);

		picker.setOnDateTimeChangedListener(new DateTimeDialogCallback(this));

		setButton("设置", this);
		setButton2("取消", (OnClickListener) null);

		calendar.setTimeInMillis(time);
		picker.calendar.setTimeInMillis(time);
		// NumberPicker.setValue does not fire change listeners, so the dialog calendar is not
		// overwritten here. updateDates must run because the picker's calendar has just changed.
		picker.hourPicker.setValue(picker.hour = calendar.get(Calendar.HOUR_OF_DAY));
		picker.minutePicker.setValue(picker.minute = calendar.get(Calendar.MINUTE));
		picker.updateDates();
		updateTitle(calendar.getTimeInMillis());

	}

	void updateTitle(long time) {
		setTitle(DateUtils.formatDateTime(getContext(), time,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR));
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
		listener = callBack;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			// Only the change callback zeroes seconds, and nothing zeroes milliseconds. If no
			// picker was moved, the reported time keeps the seconds and milliseconds of the
			// starting time.
			listener.onDateTimeSet(this, this.calendar.getTimeInMillis());
		}
	}

	public interface OnDateTimeSetListener {
		void onDateTimeSet(AlertDialog dialog, long date);
	}
}
