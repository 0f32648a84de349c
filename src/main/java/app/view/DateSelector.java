/*
 * setTheDay turns a month into cell strings and gives them to a new DayAdapter. Each time getView
 * draws a cell, it asks isListed whether that date is in dateList, and listed dates get orange
 * text and background. setDateList only stores the list, so a new list shows once the grid
 * redraws, for example after setTheDay is called again. Taps on the grid go to a DayClickForwarder
 * built with this view.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month of days in a seven-column grid, weeks starting on Sunday. Days in the date list
 * ("yyyy-MM-dd") are the bookable ones and are shown marked; a tapped day is reported as
 * "yyyy-MM-dd" to the OnDaySelectListener.
 */
public class DateSelector extends LinearLayout {

	OnDaySelectListener daySelectListener;
	private List<String> dateList;
	private final TextView monthText;
	private final MyGridView grid;

	public DateSelector(Context context) {
		this(context, null);
	}

	public DateSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		monthText = new TextView(context);
		monthText.setGravity(Gravity.CENTER);
		monthText.setPadding(0, 16, 0, 16);
		addView(monthText);
		grid = new MyGridView(context);
		grid.setNumColumns(7);
		addView(grid);
		grid.setOnItemClickListener(new DayClickForwarder(this));
	}

	public void setOnDaySelectListener(OnDaySelectListener daySelectListener) {
		this.daySelectListener = daySelectListener;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	/**
	 * Shows the month of date. Cells are " , " for the blanks around the month and
	 * "yyyy-MM,d" for its days.
	 */
	public void setTheDay(Date date) {
		Calendar month = Calendar.getInstance();
		// A null date shows the current month.
		month.setTime(date == null ? new Date() : date);
		// Moved to the 1st so that DAY_OF_WEEK gives the number of leading blanks.
		month.set(Calendar.DAY_OF_MONTH, 1);
		String prefix = new SimpleDateFormat("yyyy-MM").format(month.getTime());
		monthText.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
		List<String> cells = new ArrayList<String>();
		// DAY_OF_WEEK is 1 for Sunday, so a month that starts on a Wednesday (4) gets 3 leading
		// blanks.
		int leading = month.get(Calendar.DAY_OF_WEEK) - 1;
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < leading; i++) {
			cells.add(" , ");
		}
		for (int day = 1; day <= days; day++) {
			cells.add(prefix + "," + day);
		}
		// Pads to whole weeks, so 3 blanks plus 31 days (34 cells) becomes 35.
		while (cells.size() % 7 != 0) {
			cells.add(" , ");
		}
		grid.setAdapter(new DayAdapter(cells));
	}

	private boolean isListed(String cell) {
		String[] parts = cell.split(",");
		// A blank cell " , " splits into " " and " ", so parts[1] is " ", and such a cell is never
		// listed.
		if (dateList == null || " ".equals(parts[1])) {
			return false;
		}
		int day = Integer.parseInt(parts[1]);
		// Zero-pads the day to match the list's form, so "2015-03,4" is looked up as "2015-03-04".
		return dateList.contains(parts[0] + "-" + (day < 10 ? "0" + day : "" + day));
	}

	private class DayAdapter extends BaseAdapter {
		private final List<String> cells;

		DayAdapter(List<String> cells) {
			this.cells = cells;
		}

		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public Object getItem(int position) {
			return cells.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled TextView when the grid offers one, which is why every style below
			// is set again for each cell.
			TextView cell = convertView instanceof TextView ? (TextView) convertView
					: new TextView(parent.getContext());
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 20, 0, 20);
			String item = cells.get(position);
			// The trimmed part after the comma is the day number, or "" for a blank cell.
			cell.setText(item.split(",")[1].trim());
			boolean listed = isListed(item);
			cell.setTextColor(listed ? Color.parseColor("#FF6600") : Color.DKGRAY);
			cell.setBackgroundColor(listed ? Color.parseColor("#FFF0E0") : Color.TRANSPARENT);
			return cell;
		}
	}

	public interface OnDaySelectListener {
		void onDaySelected(View view, String day);
	}
}
