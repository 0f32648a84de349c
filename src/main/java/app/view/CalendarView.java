/*
 * Draws one month as a seven-column grid. setTheDay stores a date and rebuilds everything: it
 * lists cell strings "yyyy-MM,d", pads them with " , " blanks so the grid starts on Sunday and
 * ends on Saturday, inflates the layout and binds a CalendarAdapter. The adapter marks today and
 * the days that have a matching ReserveTrend. Taps go through CalendarClickForwarder, which reads
 * daySelectListener directly. The trend list reaches the adapter only during a rebuild, so
 * setDateList must come before setTheDay for its counts to show.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.ReserveTrend;
import app.util.StringUtil;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {

    static long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    /**
     * The context this view was built with. The adapter inflates the cells with it.
     */
    private Context appContext;
    /**
     * Fixed when the class is first loaded, so it does not advance if the app stays open past
     * midnight.
     */
    private static String todayString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Package-visible so that CalendarClickForwarder can call it.
     */
    OnDaySelectListener daySelectListener;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    private Date selectedDate;
    private CalendarAdapter adapter;
    private List<String> cells;
    private List<ReserveTrend> ReserveTrends;

    public CalendarView(Context context) {
        super(context);
        this.appContext = context;
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
    }

    public void setTheDay(Date date) {
        selectedDate = date;
        buildCalendar();
    }

    private void buildCalendar() {

        cells = new ArrayList<>();
        Calendar target = Calendar.getInstance();
        // selectedDate is set only by setTheDay, so this runs only after that call.
        target.setTime(selectedDate);
        target.set(Calendar.DAY_OF_MONTH, 1);
        // Weekday of the 1st gives the count of leading blanks; a month starting on Wednesday
        // gives 3.
        int offset = getFirstWeekdayOffset(target);
        int count = getDaysInMonth(target);
        target.set(Calendar.DAY_OF_MONTH, target.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Weekday of the last day; the trailing blanks are 6 minus this, so a Friday (5) adds one
        // blank.
        int count2 = getFirstWeekdayOffset(target);

        // Calendar months are 0-based, so index 2 becomes "03" after adding one and padding.
        String prefix = target.get(Calendar.YEAR) + "-" + padTwoDigits(target.get(Calendar.MONTH) + 1);
        fillCells(offset, count, count2, prefix);
        // A later call shows another month in place of the one shown.
        removeAllViews();
        // Attaches the layout to this view, so the new grid becomes its child.
        View root = LayoutInflater.from(appContext).inflate(R.layout.subscribe_calendar, this, true);

        TextView tvYear = (TextView) root.findViewById(R.id.tv_year);
        // Date.getYear counts from 1900, so the year label appears only for months in a later year
        // than now.
        if (target.get(Calendar.YEAR) > new Date().getYear() + 1900) {
            tvYear.setVisibility(View.VISIBLE);
            tvYear.setText(target.get(Calendar.YEAR) + "年");
        }

        TextView tvMonth = (TextView) root.findViewById(R.id.tv_month);
        tvMonth.setText(String.valueOf(selectedDate.getMonth() + 1));

        MyGridView gvCalendar = (MyGridView) root.findViewById(R.id.gv_calendar);
        // The adapter shares the cells list instead of copying it.
        adapter = new CalendarAdapter(cells);
        adapter.setReserveTrends(ReserveTrends);
        gvCalendar.setAdapter(adapter);
        gvCalendar.setOnItemClickListener(new CalendarClickForwarder(this));

    }

    /**
     * The total is offset + count + 6 - count2, always a whole number of weeks; a 31-day month
     * starting Wednesday gives 3 + 31 + 1 = 35 cells, or five rows.
     */
    private void fillCells(int offset, int count, int count2, String prefix) {
        cells.clear();
        for (int i = 0; i < offset; i++) {
            // A padding cell splits into " " on both sides of the comma.
            cells.add(" , ");
        }
        for (int i = 1; i <= count; i++) {
            cells.add(prefix + "," + String.valueOf(i));
        }
        int length = 6 - count2;
        for (int i = 0; i < length; i++) {
            cells.add(" , ");
        }
    }

    /**
     * Example: 7 gives "07" and 12 gives "12".
     */
    private String padTwoDigits(int i) {
        return i < 10 ? "0" + i : "" + i;
    }

    /**
     * 返回当月的天数
     */
    private int getDaysInMonth(Calendar target) {
        return target.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 返回该日期是周几（周日为0）
     */
    private int getFirstWeekdayOffset(Calendar target) {
        // Calendar.SUNDAY is 1, so this maps Sunday to 0 and Saturday to 6.
        return target.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public List<ReserveTrend> getDateList() {
        return ReserveTrends;
    }

    /**
     * Takes effect only at the next setTheDay, because the adapter keeps the list reference it was
     * given.
     */
    public void setDateList(List<ReserveTrend> dateList) {
        this.ReserveTrends = dateList;
    }

    public void setOnDaySelectListener(OnDaySelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }

    public interface OnDaySelectListener {
        void onDaySelected(View view, String day);
    }

    /**
     * Binds the cell strings to grid items, shows "今天" for today and a count badge for dates that
     * have a ReserveTrend.
     */
    class CalendarAdapter extends BaseAdapter {
        List<String> cells;
        List<ReserveTrend> ReserveTrends;

        public CalendarAdapter(List<String> cells) {
            this.cells = cells;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        public void setReserveTrends(List<ReserveTrend> ReserveTrends) {
            this.ReserveTrends = ReserveTrends;
        }

        public String getCell(int position) {
            return cells.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getCell(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates a cell and its view lookups only when no recycled view is offered, and
            // keeps the lookups in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = View.inflate(appContext, R.layout.item_my_gridview, null);

                holder.countText = (TextView) convertView.findViewById(R.id.tv_cnt);
                holder.dayText = (TextView) convertView.findViewById(R.id.tv_calendar_day);
                holder.flagView = convertView.findViewById(R.id.iv_flag);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String dayString = getCell(position);

            String[] parts = dayString.split(",");
            holder.dayText.setText(parts[1]);
            String day = parts[1];
            String dateString;
            // When StringUtil.isEmpty reports either part empty, only the day text has been set.
            if (StringUtil.isEmpty(parts[0]) || StringUtil.isEmpty(day)) {
                return convertView;
            } else {
                // Padding makes dateString match the "yyyy-MM-dd" form of todayString, so day "5"
                // gives "...-05".
                if (Integer.parseInt(day) < 10) {
                    day = "0" + parts[1];
                }
                dateString = parts[0] + "-" + day;
                if (dateString.equals(todayString)) {
                    holder.dayText.setTextColor(Color.parseColor("#FF6600"));
                    holder.dayText.setTextSize(15);
                    holder.dayText.setText("今天");
                }
                if (ReserveTrends != null) {
                    // A match shows the count and flag and stops the loop; each earlier miss
                    // resets the cell to its plain state. An empty list changes nothing.
                    for (ReserveTrend d : ReserveTrends) {
                        if (d.getResDate().equals(dateString)) {
                            holder.countText.setVisibility(View.VISIBLE);
                            holder.countText.setText(StringUtil.toText(d.getResCount()) + "人");
                            holder.flagView.setVisibility(View.VISIBLE);
                            convertView.setBackgroundResource(R.drawable.selector_item_subscribe_date_1);
                            break;
                        } else {
                            holder.flagView.setVisibility(View.GONE);
                            holder.countText.setVisibility(View.INVISIBLE);
                            convertView.setBackgroundResource(R.drawable.selector_item_subscribe_date);
                        }
                    }
                }
            }
            return convertView;
        }
    }


    /**
     * Holds one cell's child views so recycled cells skip the findViewById calls.
     */
    static class ViewHolder {
        TextView dayText;
        TextView countText;
        LinearLayout itemLayout;
        View flagView;

    }

}
