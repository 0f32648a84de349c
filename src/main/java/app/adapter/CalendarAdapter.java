/*
 * Builds a 42-cell month grid (six rows of seven) for a GridView and stores each cell as
 * "day.lunarDate" text in dayNumber. A constructor fixes the year and month to show. setYearMonth
 * then asks SpecialCalendar for the month length, the weekday of the first day and the previous
 * month's length, and drawCalendar fills the cells from those values. getView shows only the day
 * number and colours the shown month's cells apart from the spill-over days around them. It also
 * highlights the cell at selectedFlag, and index getters map grid positions back to days.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.LunarCalendar;
import app.bean.SpecialCalendar;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主要功能 : 日历Adapter
 * 
 */
public class CalendarAdapter extends BaseAdapter {

	private boolean isLeapyear = false; // 是否为闰年
	private int daysOfMonth = 0; // 每个月多少天
	private int dayOfWeek = 0; // 这个月的第一天是从星期几开始
	private int lastDaysOfMonth = 0; // 上一个月有多少天
	/**
	 * Filled by drawCalendar: indexes below dayOfWeek hold the previous month's last days, the
	 * next daysOfMonth indexes hold the shown month, and the rest count on from 1 into the next
	 * month.
	 */
	private String[] dayNumber = new String[42]; // 一个gridview中的日期存入此数组中
	private SpecialCalendar sc = null;
	private LunarCalendar lunarCalendar = null;
	private Resources res = null;
	private Drawable drawable = null;
	private Context mContext;
	private String currentYear = "";
	private String currentMonth = "";
	private String currentDay = "";
	private String todayYear = "";
	private String todayMonth = "";
	private String todayDay = "";
	private String todayDate = "";

	private String animalsYear;
	private String leapMonth; // 闰哪一个月
	private String cyclical; // 天干地支
	
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
	/**
	 * The negative start values of currentFlag and selectedFlag never equal a grid position, so no
	 * cell is marked until drawCalendar or setSelectedFlag sets one.
	 */
	private int currentFlag = -3; // 用于标记当前日期
	private int[] schDateTagFlag = null;
	private int selectedFlag = -2; // 用于标记选中日期

	private int countColor = Color.parseColor("#353535");
	
	private String chooseYear = "";
	private String chooseMonth = "";

	/**
	 * Records today's date, formatted yyyy-M-d, as separate year, month and day strings. Both
	 * other constructors call this first.
	 */
	public CalendarAdapter() {
		Date date = new Date();
		todayDate=new SimpleDateFormat("yyyy-M-d").format(date);
		todayYear = todayDate.split("-")[0];
		todayMonth = todayDate.split("-")[1];
		todayDay = todayDate.split("-")[2];
		
	}
	
	public void setSelectedFlag(int index){
		this.selectedFlag=index;
	}

	/**
	 * jumpMonth and jumpYear are offsets from year_c and month_c, and the sum is brought back to a
	 * month from 1 to 12. Month 12 plus 1 gives 13: the year rises by 13 / 12 = 1 and the month
	 * becomes 1. Month 6 plus 6 gives 12, which keeps the year and month 12. A sum of zero or less
	 * steps back: month 1 with a jump of -1 gives 0, so the year drops by 1 and the month becomes
	 * 0 % 12 + 12 = 12.
	 */
	public CalendarAdapter(Context context, Resources rs, int jumpMonth,
			int jumpYear, int year_c, int month_c, int day_c) {
		this();
		mContext = context;
		sc = new SpecialCalendar();
		lunarCalendar = new LunarCalendar();
		this.res = rs;

		int stepYear = year_c + jumpYear;
		int stepMonth = month_c + jumpMonth;
		if (stepMonth > 0) {
			// 往下一个月滑动
			if (stepMonth % 12 == 0) {
				stepYear = stepYear + stepMonth / 12 - 1;
				stepMonth = 12;
			} else {
				stepYear = stepYear + stepMonth / 12;
				stepMonth = stepMonth % 12;
			}
		} else {
			// 往上一个月滑动
			stepYear = stepYear - 1 + stepMonth / 12;
			stepMonth = stepMonth % 12 + 12;
			if (stepMonth % 12 == 0) {

			}
		}
		// The unshifted date is kept as the selection target, so drawCalendar selects that day
		// only when the shifted month is that same month.
		currentYear = String.valueOf(year_c); // 得到当前的年份
		currentMonth = String.valueOf(month_c); // 得到本月
		chooseYear = String.valueOf(stepYear);
		chooseMonth = String.valueOf(stepMonth);
		currentDay = String.valueOf(day_c); // 得到当前日期是哪天
		setYearMonth(Integer.parseInt(chooseYear), Integer.parseInt(chooseMonth));
	}
	
	/**
	 * Shows year_c and month_c with no offset. currentYear and currentMonth keep their empty start
	 * values, so drawCalendar selects no cell and setSelectedFlag has to mark one.
	 */
	public CalendarAdapter(Context context, Resources rs, int year_c,
			int month_c, int day_c) {
		this();
		mContext = context;
		sc = new SpecialCalendar();
		lunarCalendar = new LunarCalendar();
		this.res = rs;

		chooseYear = String.valueOf(year_c);
		chooseMonth = String.valueOf(month_c); 
		currentDay = String.valueOf(day_c); 
		setYearMonth(Integer.parseInt(chooseYear), Integer.parseInt(chooseMonth));
	}

	@Override
	public int getCount() {
		return dayNumber.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_date_selector, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.tvtext);
		// split takes a regular expression, so the dot is escaped; only the day number before it
		// is displayed.
		String d = dayNumber[position].split("\\.")[0]; 
		SpannableString sp = new SpannableString(d);
		sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, d.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体样式正常
		sp.setSpan(new RelativeSizeSpan(1.1f), 0, d.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小（相对值）
		textView.setText(sp);
		textView.setTextColor(Color.RED); // 设置颜色
		// 比较大小，在核心日期前边的日期算作上一个月的，配置不同的字体颜色
		if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) {
			// Cells from dayOfWeek through dayOfWeek + daysOfMonth - 1 belong to the shown month;
			// the others are spill-over days and turn gray.
			textView.setTextColor(countColor);
		} else {
			textView.setTextColor(Color.GRAY);

		}  
		if(selectedFlag==position){
			textView.setBackgroundResource(R.drawable.currnt_calendar);
		}else{
			// The background is cleared explicitly because a recycled view may still carry another
			// position's highlight.
			textView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;		
	}

	/**
	 * The four fields must be set before drawCalendar runs, since it reads all of them.
	 */
	public void setYearMonth(int nowYear, int nowMonth){
		isLeapyear = sc.isLeapYear(nowYear); // 是否为闰年
		daysOfMonth = sc.getDaysOfMonth(isLeapyear, nowMonth); // 某月的天数
		dayOfWeek = sc.getWeekdayOfMonth(nowYear, nowMonth); // 某月第一天为星期几
		lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, nowMonth - 1); // 上一个月的总天数
		drawCalendar(nowYear, nowMonth);
		
	}
	
	
	
	/*
	 * 绘制日历
	 */
	private void drawCalendar(int nowYear, int nowMonth) {
		int k = 1;
		for (int i = 0; i < dayNumber.length; i++) {
			if (i < dayOfWeek) { // 前一个月
				// temp is the previous-month day shown in cell 0; with lastDaysOfMonth 30 and
				// dayOfWeek 3, cells 0 to 2 hold 28, 29 and 30.
				int temp = lastDaysOfMonth - dayOfWeek + 1;
				String day=lunarCalendar.getLunarDate(nowYear, nowMonth - 1, temp + i, false) ;
				dayNumber[i] = (temp + i) +"."  +day;

			} // 本月
			else if (i < daysOfMonth + dayOfWeek) {
				// With dayOfWeek 3, cell 3 is day 1 and cell 9 is day 7.
				int day = i - dayOfWeek + 1; // 得到的日期
				// 对于当前月才去标记当前日期
				String day_ = String.valueOf(day);
				String month_ = String.valueOf(nowMonth);
				String cnDay = lunarCalendar.getLunarDate(nowYear, nowMonth, i
						- dayOfWeek + 1, false);
				// 一个新的农历日期
				dayNumber[i] = i - dayOfWeek + 1 + "." + cnDay;
				
				// 将当前日期标记
				if(todayYear.equals(String.valueOf(nowYear))&& todayMonth.equals(month_)
						&& todayDay.equals(day_)) {
					currentFlag = i;
				}
				// These setters run once for every in-month cell with the same values; monthTitle
				// receives the year and yearTitle the month number.
				setMonthTitle(String.valueOf(nowYear));
				setYearTitle(String.valueOf(nowMonth ));
				setLunarYear(lunarCalendar.animalsYear(nowYear)); // 获取农历年属相
				setLeapMonth(lunarCalendar.leapMonth == 0 ? ""
						: String.valueOf(lunarCalendar.leapMonth)); // 获取闰月
				setGanzhi(lunarCalendar.cyclical(nowYear)); // 获取当前年的天干地支
				if(currentYear.equals(String.valueOf(nowYear))&& currentMonth.equals(month_)
						&& currentDay.equals(day_)) {
					selectedFlag = i;
				}
			} else {
				// k starts at 1 and numbers the next month's days in the cells left after the
				// shown month.
				String day=lunarCalendar.getLunarDate(nowYear, nowMonth + 1, k, false) ;
				dayNumber[i] = k + "." + day;
				k++;
			}
		}

		String abc = "";
		for (int i = 0; i < dayNumber.length; i++) {

			abc += dayNumber[i] + ":";
		}

	}

	public void onDateSelected(int position,int selectedYear,int selectedMonth){
		
	}

	public void setStartMonth(String startMonth) {
		this.currentMonth = startMonth;
	}

	/**
	 * 返回指定位置的日期（日号.农历）
	 * 
	 * @param position
	 * @return
	 */
	public String getDayNumber(int position) {
		return dayNumber[position];
	}

	/**
	 * 在点击gridView时，得到这个月中第一天的位置
	 * 
	 * @return
	 */
	public int getStartPositon() {
		// With dayOfWeek 3 this returns 10, which is the grid index of day 1 plus 7.
		return dayOfWeek+7;
	}

	/**
	 * 在点击gridView时，得到这个月中最后一天的位置
	 * 
	 * @return
	 */
	public int getEndPosition() {
		// With dayOfWeek 3 and a 30-day month this returns 39, seven past index 32 of the last
		// day.
		return (dayOfWeek + daysOfMonth + 7) - 1;
	}

	public String getMonthTitle() {
		return monthTitle; 
	}
	
	public void setMonthTitle(String monthTitle) {
		this.monthTitle = monthTitle;
	}

	public String getYearTitle() {
		return yearTitle;
	}
	
	public void setYearTitle(String yearTitle) {
		this.yearTitle = yearTitle;
	}
	
	// /*! 获取今天的日号 */
	public String getTodayDay(){
		return todayDay;
		
	}

	public String getNextYear(){
		// Parses yearTitle, which drawCalendar fills, and adds one; parseInt throws
		// NumberFormatException while it is still null.
		int iYear = Integer.parseInt(yearTitle);
		String sYear = String.valueOf(iYear +1);
		return sYear;
	}

	public String getPrevYear(){
		int iYear = Integer.parseInt(yearTitle);
		String sYear = String.valueOf(iYear -1);
		return sYear;
	}

	// 设置农历年属相
	public void setLunarYear(String animalsYear) {
		this.animalsYear = animalsYear;
	}
	// 获取农历年属相
	public String getLunarYear(){
		return animalsYear;
	}
	// 设置闰哪个月
	public void setLeapMonth(String leapMonth) {
		this.leapMonth = leapMonth;
	}
	
	public String getLeapMonth(){
		return leapMonth;
	}
	// 设置干支年
	public void setGanzhi(String cyclical) {
		this.cyclical = cyclical;
	}
	
	public String getGanzhi(){
		return cyclical;
	}
	private String monthTitle;
	private String yearTitle;
	
	/**
	 * 得到本月最后一天之后的索引值
	 * 
	 * @return
	 */
	public int getLastDayIndex() {
		// With dayOfWeek 3 and 30 days this is 33, the first cell given to the following month.
		return daysOfMonth + dayOfWeek;
	}

	public int getFirstWeekday(){
		return dayOfWeek;
	}
	public int getPrevMonthDays(){
		return lastDaysOfMonth;
	}
	
}
