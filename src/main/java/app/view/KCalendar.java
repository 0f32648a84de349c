/*
 * Builds the month grid once in the constructor and afterwards only rewrites it. showCalendar
 * fills the 6 by 7 dates array and each cell's number and colour for one month, then refreshCells
 * looks each cell's date up in the marks and backgrounds maps. Marks and backgrounds are keyed by
 * date string, so they outlive month changes and reappear whenever that date is on screen. The
 * title listener hears of every month shown after it is set, but the constructor's first
 * showCalendar runs before any listener can be set.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a weekday header and six weeks of seven days, starting on Sunday, with the
 * days of the neighbouring months in grey. Dates are "yyyy-MM-dd"; months run 1 to 12. Marked
 * dates are underlined, and a date can be given a background resource.
 */
public class KCalendar extends LinearLayout {

	/**
	 * Header labels, Sunday first, matching the grid, whose rows each start on a Sunday.
	 */
	private static final String[] WEEKDAYS = { "日", "一", "二", "三", "四", "五", "六" };

	/**
	 * Null until setOnCalendarClickListener is called; package-private, like dates.
	 */
	DateSelectListener onCalendarClickListener;
	private TitleChangeListener titleChangeListener;
	/** The date of each cell, indexed [week][day of week]. */
	String[][] dates = new String[6][7];
	private final LinearLayout weeks;
	/**
	 * Date string to mark id; refreshCells checks only whether a date is present, so the id itself
	 * is never read here.
	 */
	private final Map<String, Integer> marks = new HashMap<String, Integer>();
	private final Map<String, Integer> backgrounds = new HashMap<String, Integer>();
	/**
	 * The month on screen, 1 to 12, rewritten by every showCalendar call.
	 */
	private int calendarYear;
	private int calendarMonth;

	public KCalendar(Context context) {
		this(context, null);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout header = new LinearLayout(context);
		for (String weekday : WEEKDAYS) {
			header.addView(newCell(weekday));
		}
		addView(header);
		weeks = new LinearLayout(context);
		weeks.setOrientation(VERTICAL);
		for (int week = 0; week < 6; week++) {
			LinearLayout row = new LinearLayout(context);
			for (int day = 0; day < 7; day++) {
				TextView cell = newCell("");
				cell.setOnClickListener(new DayClickListener(this));
				row.addView(cell);
			}
			weeks.addView(row);
		}
		addView(weeks);
		// Calendar.MONTH counts from 0, so 1 is added to get the 1-to-12 month that showCalendar
		// takes.
		Calendar today = Calendar.getInstance();
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private TextView newCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 16, 0, 16);
		cell.setText(text);
		cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		// clear() drops the current time fields, so only the date set next remains.
		day.clear();
		day.set(year, month - 1, 1);
		// Steps back to the Sunday on or before the 1st: DAY_OF_WEEK is 1 for Sunday, so a month
		// starting on a Wednesday (4) goes back 3 days, and one starting on a Sunday stays put.
		day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - 1));
		for (int week = 0; week < 6; week++) {
			for (int i = 0; i < 7; i++) {
				// Four-digit year and two-digit month and day; callers of addMarks and
				// setCalendarDateBackground must pad dates the same way or they never match.
				dates[week][i] = String.format("%04d-%02d-%02d", day.get(Calendar.YEAR),
						day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
				TextView cell = cellAt(week, i);
				cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				// Days spilling in from the previous or next month are shown in grey.
				cell.setTextColor(day.get(Calendar.MONTH) + 1 == month ? Color.BLACK : Color.LTGRAY);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// Needed because every cell now holds a different date, so underlines and backgrounds must
		// be reapplied.
		refreshCells();
		if (titleChangeListener != null) {
			titleChangeListener.onTitleChanged(calendarYear, calendarMonth);
		}
	}

	public void showPreviousMonth() {
		// January wraps back to December of the year before, and December wraps forward to January
		// of the next year.
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
	}

	public void showNextMonth() {
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
	}

	/**
	 * Marks each date of the list with the given mark id.
	 */
	public void addMarks(List<String> dateList, int mark) {
		// A date that is already marked has its id replaced; dates outside the current grid are
		// still kept.
		for (String date : dateList) {
			marks.put(date, mark);
		}
		refreshCells();
	}

	public void setCalendarDateBackground(String date, int resId) {
		backgrounds.put(date, resId);
		refreshCells();
	}

	public void clearDateBackgrounds() {
		backgrounds.clear();
		refreshCells();
	}

	public void setOnCalendarClickListener(DateSelectListener listener) {
		this.onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(TitleChangeListener listener) {
		this.titleChangeListener = listener;
	}

	private TextView cellAt(int week, int day) {
		return (TextView) ((LinearLayout) weeks.getChildAt(week)).getChildAt(day);
	}

	/**
	 * Both branches run for every cell, so a cell whose new date has no mark or background loses
	 * the previous date's look.
	 */
	private void refreshCells() {
		for (int week = 0; week < 6; week++) {
			for (int day = 0; day < 7; day++) {
				TextView cell = cellAt(week, day);
				Integer background = backgrounds.get(dates[week][day]);
				if (background != null) {
					cell.setBackgroundResource(background);
				} else {
					cell.setBackgroundColor(Color.TRANSPARENT);
				}
				if (marks.containsKey(dates[week][day])) {
					// Only the underline bit is set or cleared, and the cell's other paint flags
					// are kept.
					cell.setPaintFlags(cell.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				} else {
					cell.setPaintFlags(cell.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
				}
			}
		}
	}

	public interface DateSelectListener {
		void onDateSelected(int week, int day, String date);
	}

	public interface TitleChangeListener {
		void onTitleChanged(int year, int month);
	}
}
