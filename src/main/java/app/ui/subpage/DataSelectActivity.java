/*
 * Lets the user pick a reservation date and time from a JSON list passed in the "datelist" extra.
 * init parses that list and closes with a toast if the intent, its extras or the parsed list is
 * missing or empty. It then sets up the time grid and adds one radio button per date. Clicking a
 * date finds the matching ReserveDate by fdate, stores its full date, week and times in fields,
 * and chooses between the time grid and a no-time layout. The first date is clicked automatically.
 * The grid, day, night and confirm listeners are built with this activity, so they can see those
 * shared fields.
 */
package app.ui.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.IntervalTimeSlotAdapter;
import app.bean.ReserveDate;
import app.ui.BaseActivity;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.StringUtil;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.Date;
import java.util.List;

public class DataSelectActivity extends BaseActivity {

	private GridView timeGrid;
	private LinearLayout noTimeLayout, dayNightLayout;
	private RadioGroup dayGroup;
	private RadioButton dayButton, nightButton;
	ImageView dayIcon, nightIcon;
	private Button chooseButton;
	List<ReserveDate> reserveDates;
	IntervalTimeSlotAdapter timeAdapter;
	Bundle extras;
	/**
	 * dateCount is passed to setIntervalMinutes in setupTimeGrid, so it acts as a slot interval
	 * rather than a number of dates.
	 */
	private int dateCount, screenWidth;
	String nowTime, selectedFullDate;
	List<String> selectedTimes;
	private String selectedWeek;

	@Override
	protected void init() {
		setContentView(R.layout.order_list_date);
		findViews();
		setTitleBar("选择预约时间");
		Intent intent = getIntent();
		if (intent == null) {
			showToast3("没有可预约时间");
			finishWithAnimation();
			return;
		}
		extras = intent.getExtras();
		if (extras == null) {
			showToast3("没有可预约时间");
			finishWithAnimation();
			return;
		}
		String dateJson = extras.getString("datelist");
		try {
			Log.i("main", dateJson);
			// Any parse failure is swallowed and leaves reserveDates null, so the empty check
			// below closes the screen.
			reserveDates = JsonUtil.fromJson(dateJson, new ReserveDateListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (reserveDates == null || reserveDates.size() <= 0) {
			showToast3("没有可预约时间");
			finishWithAnimation();
			return;
		}
		dateCount = 30;
		nowTime = extras.getString("nowtime");
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// screenWidth is later split into thirds for the date radio buttons.
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		// setupTimeGrid must come first: buildDateRadios clicks the first date, which calls
		// dayButton or nightButton.performClick, and their listeners and the grid adapter are only
		// attached in setupTimeGrid.
		setupTimeGrid();
		buildDateRadios();
	}

	void showToast3(String string) {
		DialogHelper.showToast(this, string);
	}

	@Override
	public void finishWithAnimation() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	// 设置标题
	private void setTitleBar(String title) {

		findViewById(R.id.ll_return).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_title)).setText("" + title);

		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	public void findViews() {
		timeGrid = (GridView) findViewById(R.id.gv_order_time);
		noTimeLayout = (LinearLayout) findViewById(R.id.ll_notime);
		dayNightLayout = (LinearLayout) findViewById(R.id.ll_day_night);
		dayGroup = (RadioGroup) findViewById(R.id.rg_title);
		dayButton = (RadioButton) findViewById(R.id.rb_day);
		nightButton = (RadioButton) findViewById(R.id.rb_night);
		dayIcon = (ImageView) findViewById(R.id.iv_day);
		nightIcon = (ImageView) findViewById(R.id.iv_night);
		chooseButton = (Button) findViewById(R.id.btn_choose);
	}

	class DateClickListener implements View.OnClickListener {
		String dateValue;

		public DateClickListener(String fdate) {
			dateValue = fdate;
		}

		@Override
		public void onClick(View v) {
			nowTime = "";
			for (ReserveDate reserveDate : reserveDates) {
				// An empty date value ends the search without touching any view, so the previous
				// layout and selection stay as they were.
				if (StringUtil.isEmpty(dateValue)) {
					break;
				}
				if (dateValue.equals(reserveDate.getFdate())) {
					selectedFullDate = reserveDate.getFfdate();
					selectedWeek = reserveDate.getWeek();
					selectedTimes = reserveDate.getTime();
					// 确定时间的条
					if (selectedTimes != null && selectedTimes.size() > 0) {
						// Only the first time of the day decides the layout; later entries are
						// left to the grid adapter.
						String fistTime = selectedTimes.get(0);
						if (StringUtil.isEmpty(fistTime)) {
							dayNightLayout.setVisibility(View.GONE);
							timeGrid.setVisibility(View.GONE);
							noTimeLayout.setVisibility(View.VISIBLE);
						} else {
							// Times are "HH:mm", so they are placed on a fixed dummy date to
							// compare time of day only; an unparsable value falls back to the
							// no-time layout.
							Date date = DateUtil.parseDateTime("2014-11-11 " + fistTime + ":00");
							if (date == null) {
								dayNightLayout.setVisibility(View.GONE);
								timeGrid.setVisibility(View.GONE);
								noTimeLayout.setVisibility(View.VISIBLE);
							} else {
								// Example: a first slot of "18:30" is after 16:00, so the night
								// tab is clicked and the day/night switch is hidden because no
								// daytime slots come first; "09:00" clicks the day tab and keeps
								// the switch visible.
								if (DateUtil.isAfter(date, DateUtil.parseDateTime("2014-11-11 16:00:00"))) { // 默认显示晚间
									// 显示上面
									nightButton.performClick();
									dayNightLayout.setVisibility(View.GONE);
								} else {
									dayButton.performClick();
									dayNightLayout.setVisibility(View.VISIBLE);
								}
								timeGrid.setVisibility(View.VISIBLE);
								noTimeLayout.setVisibility(View.GONE);
							}
						}
					} else {
						dayNightLayout.setVisibility(View.GONE);
						timeGrid.setVisibility(View.GONE);
						noTimeLayout.setVisibility(View.VISIBLE);
					}
					// Stops at the first matching fdate, so later entries with the same fdate are
					// never used.
					break;
				}
			}
		}
	}

	public void setupTimeGrid() {
		timeAdapter = new IntervalTimeSlotAdapter(this, 1, nowTime, null);
		timeAdapter.setIntervalMinutes(dateCount);
		timeAdapter.buildSlots();
		timeGrid.setAdapter(timeAdapter);
		timeGrid.setOnItemClickListener(new SlotItemClickListener(this));
		dayButton.setOnClickListener(new DayClickListener(this));
		nightButton.setOnClickListener(new NightClickListener(this));
		chooseButton.setOnClickListener(new ConfirmClickListener(this));
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finishWithAnimation();
			break;
		}
	}

	private void buildDateRadios() {
		dayGroup.removeAllViews();
		boolean isFirst = true;
		for (ReserveDate reserveDate : reserveDates) {
			RadioButton item = (RadioButton) getLayoutInflater().inflate(R.layout.order_list_date_radio_title, null);
			item.setHeight(StringUtil.dpToPx(this, 50));
			item.setText(reserveDate.getFdate() + "\n" + reserveDate.getWeek());
			// Each button takes a third of the screen, for example 360 px on a 1080 px screen, so
			// three dates fit across.
			item.setWidth(screenWidth / 3);
			item.setOnClickListener(new DateClickListener(reserveDate.getFdate()));
			dayGroup.addView(item);
			// Only the first date is checked and clicked, which runs its DateClickListener to fill
			// the selection fields; every other button is explicitly unchecked.
			if (!isFirst) {
				item.setChecked(false);
				continue;
			}
			item.setChecked(true);
			item.performClick();
			isFirst = false;
		}
	}
}
