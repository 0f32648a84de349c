/*
 * Lets the user pick a from date and a to date on a month grid and returns them to the caller. It
 * reads the fromDate and toDate extras in yyyy-MM-dd form, defaulting to today, and shows them in
 * two fields. Tapping a field makes it the one that grid taps fill and rebuilds the
 * CalendarAdapter around its date. The arrows change the static monthOffset and rebuild the
 * adapter from the same base date. The confirm button checks that the from date is not after the
 * to date and finishes with result code 101 carrying both texts.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.CalendarAdapter;
import app.ui.subpage.report.SubscribeRankEmpActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSelectorTwoActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Static. A new instance, a click on a date field and a tapped day each reset it to 0.
	 */
	private static int monthOffset = 0;

	private final static String LEFT_CALENDAR_TAG = "left_calendar";
	private final static String RIGHT_CALENDAR_TAG = "right_calendar";
	/**
	 * Static and handed to every CalendarAdapter; this class only ever sets it back to 0, when a
	 * date field is clicked.
	 */
	private static int yearOffset = 0;

	private String fromDate, selectedDateText, selectedDayText;
	public GridView gridView;
	public TextView dateTitle, leftDateText, rightDateText;
	public Button calendarButton;
	private CalendarAdapter calendarAdapter;
	public ImageView lastMonthImageButton;
	public ImageView nextMonthImageButton;
	/**
	 * Base date for every adapter built here; the month arrows keep it and change only
	 * monthOffset.
	 */
	private int selectedYear, selectedMonth, selectedDay;
	/**
	 * Starts false, so grid taps fill the left field until the right field is clicked.
	 */
	private boolean isRightSelected;
	private GestureDetector gestureDetector = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_seletor_two);
		this.initViews();
	}

	private void initViews() {
		// 获取日历控件对象
		gridView = (GridView) findViewById(R.id.gridView_calenda);
		// 日历部分
		leftDateText = (TextView) findViewById(R.id.left_calendar);
		rightDateText = (TextView) findViewById(R.id.right_calendar);

		calendarButton = (Button) findViewById(R.id.calendar_btn);
		lastMonthImageButton = (ImageView) findViewById(R.id.calenda_left);
		nextMonthImageButton = (ImageView) findViewById(R.id.calenda_right);
		dateTitle = (TextView) findViewById(R.id.yy_mm_dd);
		setListeners();

		Intent intent = getIntent();

		fromDate = intent.getStringExtra("fromDate");
		String toDate = intent.getStringExtra("toDate");
		// A missing or empty extra falls back to today in yyyy-MM-dd, the form the parsing below
		// relies on.
		if (DataUtils.isEmpty(fromDate)) {

			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			fromDate = sdf.format(date);
		}
		leftDateText.setText(fromDate);
		// With no toDate, both fields start on the from date.
		if (DataUtils.isEmpty(toDate)) {
			rightDateText.setText(fromDate);
		} else {
			rightDateText.setText(toDate);
		}

		// Assumes three dash-separated numeric parts; any other text makes parseInt or the array
		// index throw.
		selectedYear = Integer.parseInt(fromDate.split("-")[0]);
		selectedMonth = Integer.parseInt(fromDate.split("-")[1]);
		selectedDay = Integer.parseInt(fromDate.split("-")[2]);

		initTitleBar("日期选择");

		// Reset because the static value survives from an earlier instance; yearOffset is not
		// reset here.
		DateSelectorTwoActivity.monthOffset = 0;

		calendarAdapter = new CalendarAdapter(this, this.getResources(),
				DateSelectorTwoActivity.monthOffset,
				DateSelectorTwoActivity.yearOffset, selectedYear, selectedMonth,
				selectedDay);
		String yearText = String.valueOf(selectedYear);
		String monthText = String.valueOf(selectedMonth);

		// The month is not padded here, so a month part "03" shows as 3.
		String title = yearText + "年" + monthText + "月";

		dateTitle.setText(title);

		gridView.setAdapter(calendarAdapter);
	}

	private void setListeners() {
		gridView.setOnItemClickListener(this);
		rightDateText.setOnClickListener(this);
		leftDateText.setOnClickListener(this);
		calendarButton.setOnClickListener(this);
		lastMonthImageButton.setOnClickListener(this);
		nextMonthImageButton.setOnClickListener(this);
	}

	private void initTitleBar(String string) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("" + string);

		View rightView = findViewById(R.id.tv_save);
		rightView.setVisibility(View.GONE);
	}

	/**
	 * Chooses what onDayClicked gets as its month argument from the cell position. Positions from
	 * getFirstWeekday() up to, but not including, getLastDayIndex() use getYearTitle(). Positions
	 * at or before getFirstWeekday() use getPrevYear(), and anything else uses getNextYear(). With
	 * firstWeekday 3 and lastDayIndex 33, position 2 takes getPrevYear, positions 3 and 32 take
	 * getYearTitle, and position 33 takes getNextYear. isRightSelected decides which field is
	 * filled.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position,
			long id) {
		if (position < calendarAdapter.getLastDayIndex()
				&& position >= calendarAdapter.getFirstWeekday()) {
			if (isRightSelected) {
				onDayClicked(clickedView, position,
						calendarAdapter.getYearTitle(), RIGHT_CALENDAR_TAG);
			} else {
				onDayClicked(clickedView, position,
						calendarAdapter.getYearTitle(), LEFT_CALENDAR_TAG);
			}
		} else if (calendarAdapter.getFirstWeekday() >= position) {
			if (isRightSelected) {
				onDayClicked(clickedView, position,
						calendarAdapter.getPrevYear(), RIGHT_CALENDAR_TAG);
			} else {
				onDayClicked(clickedView, position,
						calendarAdapter.getPrevYear(), LEFT_CALENDAR_TAG);
			}
		} else {
			if (isRightSelected) {
				onDayClicked(clickedView, position,
						calendarAdapter.getNextYear(), RIGHT_CALENDAR_TAG);
			} else {
				onDayClicked(clickedView, position,
						calendarAdapter.getNextYear(), LEFT_CALENDAR_TAG);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.finish();
			break;
		case R.id.left_calendar:
			// Declared in the switch block, so the later cases' fromDate, yearText, monthText and
			// title assignments reuse these locals and leave the fromDate field unchanged.
			String fromDate = leftDateText.getText().toString();

			selectedYear = Integer.parseInt(fromDate.split("-")[0]);
			selectedMonth = Integer.parseInt(fromDate.split("-")[1]);
			selectedDay = Integer.parseInt(fromDate.split("-")[2]);
			// Both offsets go back to 0, so the grid shows the month of the field's own date.
			DateSelectorTwoActivity.monthOffset = 0;
			DateSelectorTwoActivity.yearOffset = 0;

			String yearText = String.valueOf(selectedYear);
			String monthText = String.valueOf(selectedMonth);

			String title = yearText + "年" + monthText + "月";

			dateTitle.setText(title);
			calendarAdapter = new CalendarAdapter(this, this.getResources(),
					DateSelectorTwoActivity.monthOffset,
					DateSelectorTwoActivity.yearOffset, selectedYear,
					selectedMonth, selectedDay);
			gridView.setAdapter(calendarAdapter);

			rightDateText
					.setBackgroundResource(R.drawable.shape_rounded_corner_gray);
			leftDateText
					.setBackgroundResource(R.drawable.shape_rounded_stroke_blue);
			// Grid taps now fill the left field.
			isRightSelected = false;
			break;
		case R.id.right_calendar:
			fromDate = rightDateText.getText().toString();

			selectedYear = Integer.parseInt(fromDate.split("-")[0]);
			selectedMonth = Integer.parseInt(fromDate.split("-")[1]);
			selectedDay = Integer.parseInt(fromDate.split("-")[2]);
			DateSelectorTwoActivity.monthOffset = 0;
			DateSelectorTwoActivity.yearOffset = 0;

			yearText = String.valueOf(selectedYear);
			monthText = String.valueOf(selectedMonth);

			title = yearText + "年" + monthText + "月";

			dateTitle.setText(title);
			calendarAdapter = new CalendarAdapter(this, this.getResources(),
					DateSelectorTwoActivity.monthOffset,
					DateSelectorTwoActivity.yearOffset, selectedYear,
					selectedMonth, selectedDay);

			rightDateText
					.setBackgroundResource(R.drawable.shape_rounded_stroke_blue);
			leftDateText
					.setBackgroundResource(R.drawable.shape_rounded_corner_gray);
			gridView.setAdapter(calendarAdapter);
			// Grid taps now fill the right field.
			isRightSelected = true;
			break;
		case R.id.calenda_left:
			// Shifts one month back from the same base date; for example, after two right taps and
			// one left tap the offset is 1. The title is then rewritten from the new adapter.
			DateSelectorTwoActivity.monthOffset--;
			calendarAdapter = new CalendarAdapter(this, this.getResources(),
					DateSelectorTwoActivity.monthOffset,
					DateSelectorTwoActivity.yearOffset, selectedYear,
					selectedMonth, selectedDay);
			gridView.setAdapter(calendarAdapter);
			updateDateText(null, 0);
			break;
		case R.id.calenda_right:
			// Moves one month forward from the same base date.
			DateSelectorTwoActivity.monthOffset++;
			calendarAdapter = new CalendarAdapter(this, this.getResources(),
					DateSelectorTwoActivity.monthOffset,
					DateSelectorTwoActivity.yearOffset, selectedYear,
					selectedMonth, selectedDay);
			gridView.setAdapter(calendarAdapter);

			updateDateText(null, 0);
			break;
		case R.id.calendar_btn:
			// Compares year, then month, then day, stopping at the first difference, and equal
			// dates pass. For the same year and month, day 5 against day 3 shows the toast and
			// breaks without setting a result.
			fromDate = leftDateText.getText().toString();
			int selectedYear1 = Integer.parseInt(fromDate.split("-")[0]);
			int selectedMonth1 = Integer.parseInt(fromDate.split("-")[1]);
			int selectedDay1 = Integer.parseInt(fromDate.split("-")[2]);
			String toDate = rightDateText.getText().toString();
			int selectedYear2 = Integer.parseInt(toDate.split("-")[0]);
			int selectedMonth2 = Integer.parseInt(toDate.split("-")[1]);
			int selectedDay2 = Integer.parseInt(toDate.split("-")[2]);

			if (selectedYear1 > selectedYear2) {
				DialogHelper.showToast(this, "日期格式不正确！");
				break;
			} else {
				if (selectedYear1 == selectedYear2) {
					if (selectedMonth1 > selectedMonth2) {
						DialogHelper.showToast(this, "日期格式不正确！");
						break;
					} else {
						if (selectedMonth1 == selectedMonth2) {
							if (selectedDay1 > selectedDay2) {
								DialogHelper.showToast(this, "日期格式不正确！");
								break;
							}
						}
					}
				}
			}

			// The result reaches the caller through setResult with code 101 and both field texts;
			// the class named in the intent is not started here.
			Intent intent = new Intent(DateSelectorTwoActivity.this,
					SubscribeRankEmpActivity.class);
			intent.putExtra("fromDate", fromDate);
			intent.putExtra("toDate", toDate);

			setResult(101, intent);
			finish();

			break;
		default:

			break;
		}
	}

	/**
	 * Shows the chosen day in the right date field, or the shown month in the
	 * title when no day is given.
	 * 
	 * @param day_of_month chosen day, or null to update the title
	 * @param type id of the date field
	 */
	public void updateDateText(String day_of_month, int type) {
		// A null or empty day only rewrites the title from the adapter. Otherwise type is compared
		// with R.id.left_calendar, and only the other branch writes the right field.
		if (day_of_month != null && !day_of_month.equals("")) {

			if (R.id.left_calendar == type) {
				StringBuilder date = new StringBuilder();
				date.append(calendarAdapter.getMonthTitle() + "-"
						+ calendarAdapter.getYearTitle() + "-" + day_of_month);
			} else {
				StringBuilder date = new StringBuilder();
				date.append(calendarAdapter.getMonthTitle() + "-"
						+ calendarAdapter.getYearTitle() + "-" + day_of_month);
				rightDateText.setText(date);
			}
		} else {
			StringBuilder date = new StringBuilder();
			date.append(calendarAdapter.getMonthTitle() + "年"
					+ calendarAdapter.getYearTitle() + "月");
			dateTitle.setText(date);
		}
	}

	/**
	 * Marks the clicked day and writes the chosen date into the left or right
	 * date field.
	 */
	public void onDayClicked(View view, int position, String month,
			String calendar_info) {

		// The day text is read from the cell view that was tapped.
		TextView currentDay = (TextView) view.findViewById(R.id.tvtext);

		// Marks the tapped position and asks the grid to redraw; the day text is then read from
		// the tapped cell, which still holds it.
		calendarAdapter.setSelectedFlag(position);
		calendarAdapter.notifyDataSetChanged();
		selectedDayText = currentDay.getText().toString();
		// Colours the tapped cell's text directly.
		currentDay.setTextColor(Color.WHITE);
		updateDateText(selectedDayText, R.id.left_calendar);
		StringBuilder date = new StringBuilder();

		// The built text is getMonthTitle(), the month argument and the day, joined by '-'. It is
		// split back in that order into selectedYear, selectedMonth and selectedDay.
		date.append(calendarAdapter.getMonthTitle() + "-" + month + "-"
				+ selectedDayText);
		// The tapped day becomes the new base, so the offset starts again from it.
		DateSelectorTwoActivity.monthOffset = 0;
		// Both branches zero-pad a month or day below 10 into yyyy-MM-dd. For example, month 3 and
		// day 7 end in -03-07, and month 11 and day 7 end in -11-07, the form the fields are
		// parsed in.
		if (calendar_info.equals(LEFT_CALENDAR_TAG)) {
			String dateText = date.toString();
			selectedYear = Integer.parseInt(dateText.split("-")[0]);
			selectedMonth = Integer.parseInt(dateText.split("-")[1]);
			selectedDay = Integer.parseInt(dateText.split("-")[2]);

			String formattedDate;
			if (selectedMonth < 10 && selectedDay < 10) {
				formattedDate = String.valueOf(selectedYear) + "-" + "0"
						+ String.valueOf(selectedMonth) + "-" + "0"
						+ selectedDay;
			} else {

				if (selectedMonth < 10 && selectedDay >= 10) {
					formattedDate = String.valueOf(selectedYear) + "-" + "0"
							+ String.valueOf(selectedMonth) + "-"
							+ selectedDay;

				} else {
					if (selectedMonth >= 10 && selectedDay < 10) {
						formattedDate = String.valueOf(selectedYear) + "-"
								+ String.valueOf(selectedMonth) + "-" + "0"
								+ selectedDay;
					} else {

						formattedDate = String.valueOf(selectedYear) + "-"
								+ String.valueOf(selectedMonth) + "-"
								+ selectedDay;
					}
				}
			}

			// calendar_btn and a later left-field click parse this text back.
			leftDateText.setText(formattedDate);
		} else {
			String dateText = date.toString();
			selectedYear = Integer.parseInt(dateText.split("-")[0]);
			selectedMonth = Integer.parseInt(dateText.split("-")[1]);
			selectedDay = Integer.parseInt(dateText.split("-")[2]);

			String formattedDate;
			if (selectedMonth < 10 && selectedDay < 10) {
				formattedDate = String.valueOf(selectedYear) + "-" + "0"
						+ String.valueOf(selectedMonth) + "-" + "0"
						+ selectedDay;
			} else {

				if (selectedMonth < 10 && selectedDay >= 10) {
					formattedDate = String.valueOf(selectedYear) + "-" + "0"
							+ String.valueOf(selectedMonth) + "-"
							+ selectedDay;

				} else {
					if (selectedMonth >= 10 && selectedDay < 10) {
						formattedDate = String.valueOf(selectedYear) + "-"
								+ String.valueOf(selectedMonth) + "-" + "0"
								+ selectedDay;
					} else {

						formattedDate = String.valueOf(selectedYear) + "-"
								+ String.valueOf(selectedMonth) + "-"
								+ selectedDay;
					}
				}
			}
			// calendar_btn and a later right-field click parse this text back.
			rightDateText.setText(formattedDate);

		}
	}

}
