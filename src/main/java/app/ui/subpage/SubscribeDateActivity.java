/*
 * Date picker that first requests the shop's accepted reservation times with an authenticated GET
 * behind a progress dialog. Callback and error listeners built with this activity receive the
 * reply. renderDays adds one DateSelector for each start date from buildMonthDates, covering this
 * month and the next. It gives each selector the current dateList. Picking a day returns it as the
 * "time" extra with result code 1 and finishes.
 */
package app.ui.subpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;
import app.view.DateSelector;

import com.rentelor.beautyorder.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 选择预约日期界面 */
@SuppressLint("SimpleDateFormat")
public class SubscribeDateActivity extends BaseActivity implements DateSelector.OnDaySelectListener {

	LinearLayout dayContainer;

	DateSelector dayView;

	ScrollView scrollView;

	Date today;

	String todayText;

	SimpleDateFormat dateFormat;
	SimpleDateFormat yearFormat;
	SimpleDateFormat dayFormat;

	long dayMillis = 24 * 60 * 60 * 1000;
	protected List<String> dateList;

	@Override
	protected void init() {
		setContentView(R.layout.activity_subscribe_date);
		scrollView = (ScrollView) findViewById(R.id.subscribe_date_lis);
		setTitle("选择日期");
		findViewById(R.id.ll_return).setOnClickListener(this);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		todayText = dateFormat.format(new Date());
		yearFormat = new SimpleDateFormat("yyyy");
		dayFormat = new SimpleDateFormat("dd");
		dayContainer = (LinearLayout) findViewById(R.id.ll);
		loadAcceptedTimes();
	}

	final void renderDays() {
		List<String> days = buildMonthDates();
		LinearLayout.LayoutParams dayLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < days.size(); i++) {
			// The field is overwritten on each pass, so after the loop it refers only to the last
			// selector.
			dayView = new DateSelector(this);
			dayView.setLayoutParams(dayLayoutParams);
			dayView.setOnDaySelectListener(this);
			Date date = null;
			try {
				// A parse failure leaves date null, and that null is still passed to setTheDay.
				date = dateFormat.parse(days.get(i));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Each selector receives dateList as it stands when renderDays runs.
			dayView.setDateList(dateList);
			dayView.setTheDay(date);
			dayContainer.addView(dayView);
		}

	}

	private void setTitle(String string) {
		((TextView) findViewById(R.id.tv_title)).setText("" + string);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@SuppressLint("SimpleDateFormat")
	public List<String> buildMonthDates() {
		List<String> dates = new ArrayList<String>();
		Date nowDate = new Date();
		// Date.getMonth is zero-based, so adding 1 gives 1 to 12.
		int month = nowDate.getMonth() + 1;
		String year = yearFormat.format(nowDate);
		String day = dayFormat.format(nowDate);
		// 判断时间
		if (month == 12) { // 当前是12月份，加一个月问题
			dates.add(year + "-12-" + day);
			// On the first of the month only the current month is listed.
			if (!day.equals("01")) {
				dates.add(Integer.parseInt(year) + 1 + "-01" + "-" + day);
			}
		} else {
			dates.add(year + "-" + formatMonth(month) + "-" + day);
			if (!day.equals("01")) {
				Calendar calendar = Calendar.getInstance();
				// Calendar months are zero-based, so passing the one-based current month selects
				// day 1 of the next month; in January, month is 1 and this selects February.
				calendar.set(Integer.valueOf(year), month, 1);
				// 下个月的天数
				int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// The day is clamped to the next month's length; on 31 March the next entry
				// becomes April 30 because April has 30 days.
				if (days >= Integer.valueOf(day)) { // 下一个月中有这个天数
					dates.add(year + "-" + formatMonth(month + 1) + "-" + day); // 下个月的时间
				} else {
					dates.add(year + "-" + formatMonth(month + 1) + "-" + days); // 下个月的时间
				}
			}
		}
		return dates;
	}

	public String formatMonth(int month) {
		// Pads single digits, so 3 becomes "03"; month + 1 stays within 12 because December is
		// handled separately.
		return month < 10 ? "0" + month : "" + month;
	}

	@Override
	public void onDaySelected(View v, String value) {
		setResult(1, new Intent().putExtra("time", value));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		}
	}

	// 获取可预约时间日期
	private void loadAcceptedTimes() {
		showProgress("获取预约时间中，请稍后...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopId", prefs.getString("shopId", ""));
		Log.i("main", "门店预约时间表参数" + params.toString());
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "https://api.vendor.example/reserve/desktop/wait/accepted/get",
				new SubscribeDateCallback(this), new SubscribeDateErrorListener(this), params);
	}

	@Override
	protected void initView() {

	}
}
