/*
 * Shows an AlertDialog holding a DatePicker and a 24-hour TimePicker, seeded from a "yyyy年MM月dd日
 * HH:mm" string or from the current time. The class listens to both pickers, and each change
 * reformats the chosen moment into selectedText and into the dialog title. The callbacks read the
 * picker and dialog fields that showPickerDialog assigns, so they rely on that method having run.
 * ConfirmClickListener later reads selectedText to fill the caller's TextView.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private TimePicker timePicker;

	private AlertDialog dialog;
	private Activity activity;
	private String initialText;
	
	/**
	 * Package-visible so ConfirmClickListener can read it; it stays null until onDateChanged first
	 * runs.
	 */
	String  selectedText;
	public DateTimePickerDialog(Activity activity, String initialText) {
		this.activity = activity;
		this.initialText = initialText;
	}

	public void initPickers(DatePicker datePicker, TimePicker timePicker) {
		Calendar calendar = Calendar.getInstance();
		// Null or empty text falls back to the current time. Any other text must parse, or
		// parseDateTime throws.
		if (initialText != null && !"".equals(initialText)) {
			calendar = parseDateTime(initialText); 
		} else {
			initialText = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1)
					+ "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + " "
					+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ calendar.get(Calendar.MINUTE);
		}

		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				this);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}

	public AlertDialog showPickerDialog( TextView textview) {
		LinearLayout dateTimeLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.common_datetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		
		initPickers(datePicker, timePicker);
		
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		
		
		dialog = new AlertDialog.Builder(activity).setView(dateTimeLayout)
				.setPositiveButton("设置", new ConfirmClickListener(this, textview))
				.setNegativeButton("取消", new CancelClickListener(this)).show();

		// Called after show() so that dialog is already assigned when setTitle runs. This seeds
		// selectedText and the title from the initial picker values.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		
		onDateChanged(null, 0, 0, 0);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Reads the pickers instead of the arguments, so the zeros passed by the other callers are
		// harmless. Seconds keep the current clock value, but the pattern drops them.
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());
		
		
		// The zero-padded pattern gives each field a fixed position, e.g. 2013年12月14日 11:00, and
		// ConfirmClickListener's fixed substring depends on that.
		selectedText=new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(calendar.getTime());
		
		dialog.setTitle(selectedText);
	}
	/**
     * 解析 "yyyy年MM月dd日 HH:mm" 格式的字符串
     */
    private Calendar parseDateTime(String str) {

    	Calendar calendar =Calendar.getInstance();
    	String dataStr = cutSubstring(str, "日", "index", "front");//2013年12月14
    	String timeStr = cutSubstring(str, "日", "index", "back");// 11:00
    	String year = cutSubstring(dataStr, "年", "index", "front");//2013
		dataStr = cutSubstring(dataStr, "年", "index", "back");//12月14
    	String month = cutSubstring(dataStr, "月", "index", "front");//12
    	String day = cutSubstring(dataStr, "月", "index", "back");//14

    	String hour = cutSubstring(timeStr, ":", "index", "front");//11
    	String minute = cutSubstring(timeStr, ":", "index", "back");//00

    	// Calendar months are zero-based, so "12" becomes 11. For the traced string the call is
    	// set(2013, 11, 14, 11, 0). An empty part from a missing separator makes Integer.valueOf
    	// throw NumberFormatException.
    	calendar.set(Integer.valueOf(year.trim()).intValue(), Integer.valueOf(
				month.trim()).intValue() - 1, Integer.valueOf(day.trim())
				.intValue(), Integer.valueOf(hour.trim()).intValue(), Integer
				.valueOf(minute.trim()).intValue());
		return calendar;
    }
	
    /**
     * Returns the text before ("front") or after (any other value) the first ("index") or last
     * (any other value) match of charactor, or "" if there is no match. Skipping index + 1 assumes
     * a one-character separator, e.g. ("12月14", "月", "index", "back") gives "14".
     */
    public static String cutSubstring(String description, String charactor, String indexOrLast, String frontOrBack) {
    	int index = 0;
    	if (indexOrLast.equalsIgnoreCase("index")) {
    		index = description.indexOf(charactor);
    	} else {
    		index = description.lastIndexOf(charactor);
    	}
    	if (frontOrBack.equalsIgnoreCase("front")) {
    		if (index != -1) {
    			return (description.substring(0, index));
    		} else {
    			return ("");
    		}
    	} else {
    		if (index != -1) {
    			return (description.substring(index + 1, description.length()));
    		} else {
    			return ("");
    		}
    	}
    }

	
}
