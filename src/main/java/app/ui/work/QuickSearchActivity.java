/*
 * Collects a search keyword plus begin and end times and returns them to whichever screen started
 * it. init sets the layout and wires the return link, the search button and the two time fields.
 * Each time field gets its own listener, and the two calendar popups below use the First and
 * Second listener families. Both popups read selectedDate to reopen on an already chosen month.
 * The search button returns the three values with result code 1001, which TheCardRecording and
 * RechargeCardList read for their request 100.
 */
package app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.view.KCalendar;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class QuickSearchActivity extends BaseActivity{

	private EditText search_tex;
	private Button reservation_btn;
	/**
	 * The text these two views show when the search button is pressed is returned as begaintime
	 * and overtime.
	 */
	TextView begain_timeView,over_timeView;
	
	@Override
	protected void initView() {
		
	}

	@Override
	protected void init() {
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.activity_quick_search);

		findViewById(R.id.ll_return).setOnClickListener(this);
		logoutToLogin();
	}
	/**
	 * Binds the search input, the button and both time fields; each time field gets a different
	 * listener that is passed this activity.
	 */
	private void logoutToLogin() {
		search_tex=(EditText)findViewById(R.id.reservation_search_tex);
		reservation_btn=(Button)findViewById(R.id.reservation_btn);
		reservation_btn.setOnClickListener(this);
		begain_timeView=(TextView)findViewById(R.id.begain_time);
		begain_timeView.setOnClickListener(new OpenFirstSearchListener(this));
		over_timeView=(TextView)findViewById(R.id.over_time);
		over_timeView.setOnClickListener(new OpenSecondSearchListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			onBackPressed();
			break;
		case R.id.reservation_btn:
			// "openCard" is the type TheCardRecording sends; any other type, such as
			// RechargeCardList's "chongzhiCard", takes the else branch. Both branches put the same
			// three extras under the keys the callers read.
			if(getIntent().getStringExtra("type").equals("openCard")){
				Intent intent=new Intent(QuickSearchActivity.this,TheCardRecording.class);
				intent.putExtra("searchinfo", search_tex.getText().toString());
				intent.putExtra("begaintime", begain_timeView.getText().toString());
				intent.putExtra("overtime", over_timeView.getText().toString());
				// 1001 is the only result code the callers act on, and finishing right away
				// delivers it.
				setResult(1001, intent);
				finish();
			}else{
				Intent intent=new Intent(QuickSearchActivity.this,RechargeCardList.class);
				intent.putExtra("searchinfo", search_tex.getText().toString());
				intent.putExtra("begaintime", begain_timeView.getText().toString());
				intent.putExtra("overtime", over_timeView.getText().toString());
				setResult(1001, intent);
				finish();
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Finishes first, then lets the default back handling run.
		finish();
		super.onBackPressed();
	}
	/**
	 * The empty-string prefix turns a null argument into the text "null"; the save label is
	 * blanked.
	 */
	private void setTitleText(String text) {
		((TextView) findViewById(R.id.tv_title)).setText("" + text);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}
	
	/**
	 * An inner, non-static class, so it can read the enclosing activity's selectedDate.
	 * Constructing it also shows it: the popup fills the screen, is anchored at the bottom of the
	 * given view and animates in.
	 */
	public class CalendarPopup extends PopupWindow {
		public CalendarPopup(Context thiss, View view) {
			final View dialog = View.inflate(thiss, R.layout.popupwindow_calendar, null);
			dialog.startAnimation(AnimationUtils.loadAnimation(thiss,R.anim.fade_in));
			final LinearLayout ll_popup = (LinearLayout) dialog.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(thiss,R.anim.push_bottom_in_1));
			
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// The empty background, together with focusable and outside-touchable, lets a touch
			// outside the content dismiss the popup.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(dialog);
			showAtLocation(view, Gravity.BOTTOM, 0, 0);
			update();

			final TextView popSelectTime = (TextView) dialog.findViewById(R.id.popupwindow_calendar_month);
			final KCalendar calendar= ((KCalendar) dialog.findViewById(R.id.popupwindow_calendar));
			final Button btn = (Button) dialog.findViewById(R.id.popupwindow_calendar_bt_enter);

			
			
			 // The title starts at the calendar's own current year and month, written as the year
			 // number, 年, the month number, 月.
			 String yearAndmonth = calendar.getCalendarYear()+ "年"+ calendar.getCalendarMonth()+"月";
			popSelectTime.setText(yearAndmonth);
			
			// A chosen date must have the form year-month-day. The text before the first '-' is
			// parsed as the year and the text between the first and last '-' as the month; the
			// calendar then jumps to that month and highlights that day.
			if(selectedDate!=null){
				int year=Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
				int month=Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-")+1, selectedDate.lastIndexOf("-")));
				popSelectTime.setText(year+"年"+month+"月");
				calendar.showCalendar(year, month);
				calendar.setCalendarDateBackground(selectedDate, R.drawable.calendar_date_focused);
			}
			// 设置标记列表
			List<String> list = new ArrayList<String>();
			// 设置标记列表
			list.add("2014-04-01");
			list.add("2014-04-02");
			
			
			// Hands the fixed list of day strings to the calendar as marks.
			calendar.addMarks(list, 0);

			// 监听所选中的日期
			calendar.setOnCalendarClickListener(new FirstCalendarDateListener(this,QuickSearchActivity.this,calendar));

			// 监听当前月份
			calendar.setOnCalendarDateChangedListener(new FirstCalendarTitleListener(this,QuickSearchActivity.this,popSelectTime));

			// 上月监听按钮
			RelativeLayout last_month = (RelativeLayout) dialog.findViewById(R.id.popupwindow_calendar_last_month);
			last_month.setOnClickListener(new FirstCalendarPrevListener(this,QuickSearchActivity.this,calendar));

			// 下月监听按钮
			RelativeLayout next_month = (RelativeLayout) dialog.findViewById(R.id.popupwindow_calendar_next_month);
			next_month.setOnClickListener(new FirstCalendarNextListener(this,QuickSearchActivity.this,calendar));

			// Every First listener gets this popup and the activity; the day and month-step
			// listeners also get the calendar, and the title listener gets the title view.
			btn.setOnClickListener(new FirstDialogConfirmListener(this,QuickSearchActivity.this));
		}

	}
	
/**
 * Uses the same layout, animations and window setup as CalendarPopup and differs only in using the
 * Second listener family, so a change to one usually has to be repeated in the other.
 */
public class CalendarRangePopup extends PopupWindow {
		
		
		public CalendarRangePopup(Context thiss, View view) {
			final View dialog = View.inflate(thiss, R.layout.popupwindow_calendar, null);
			dialog.startAnimation(AnimationUtils.loadAnimation(thiss,R.anim.fade_in));
			final LinearLayout ll_popup = (LinearLayout) dialog.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(thiss,R.anim.push_bottom_in_1));
			
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(dialog);
			showAtLocation(view, Gravity.BOTTOM, 0, 0);
			update();

			final TextView popSelectTime = (TextView) dialog.findViewById(R.id.popupwindow_calendar_month);
			final KCalendar calendar= ((KCalendar) dialog.findViewById(R.id.popupwindow_calendar));
			final Button btn = (Button) dialog.findViewById(R.id.popupwindow_calendar_bt_enter);

			
			
			 String yearAndmonth = calendar.getCalendarYear()+ "年"+ calendar.getCalendarMonth()+"月";
			popSelectTime.setText(yearAndmonth);
			
			if(selectedDate!=null){
				int year=Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
				int month=Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-")+1, selectedDate.lastIndexOf("-")));
				popSelectTime.setText(year+"年"+month+"月");
				calendar.showCalendar(year, month);
				calendar.setCalendarDateBackground(selectedDate, R.drawable.calendar_date_focused);
			}
			// 设置标记列表
			List<String> list = new ArrayList<String>();
			// 设置标记列表
			list.add("2014-04-01");
			list.add("2014-04-02");
			
			
			calendar.addMarks(list, 0);

			// 监听所选中的日期
			calendar.setOnCalendarClickListener(new SecondCalendarDateListener(this,QuickSearchActivity.this,calendar));

			// 监听当前月份
			calendar.setOnCalendarDateChangedListener(new SecondCalendarTitleListener(this,QuickSearchActivity.this,popSelectTime));

			// 上月监听按钮
			RelativeLayout last_month = (RelativeLayout) dialog.findViewById(R.id.popupwindow_calendar_last_month);
			last_month.setOnClickListener(new SecondCalendarPrevListener(this,QuickSearchActivity.this,calendar));

			// 下月监听按钮
			RelativeLayout next_month = (RelativeLayout) dialog.findViewById(R.id.popupwindow_calendar_next_month);
			next_month.setOnClickListener(new SecondCalendarNextListener(this,QuickSearchActivity.this,calendar));

			btn.setOnClickListener(new SecondDialogConfirmListener(this,QuickSearchActivity.this));
		}

	
	}
/**
 * While this is null, both popups open on the calendar's current month with no day highlighted.
 */
String	selectedDate=null;
	
	
	
}
