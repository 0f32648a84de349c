/*
 * Checks the reservation report and the staff ranking by reservations, each starting from
 * reservations stored for today and a sign-in. dayCount() reads date-tab counts from the calendar
 * grid's adapter, row() reads hour rows, and ranking() reads the ranking list, so checks see the
 * text the adapters would render. Taps that open another screen are checked through the intent the
 * activity started. The date range picker's result is handed back to the ranking screen by hand.
 */
package app.ui.subpage.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.ShowActivity;
import app.ui.DateSelectorTwoActivity;
import app.ui.subpage.SubscribeParticularsActivity;
import app.view.CalendarView;
import app.view.SubscribeChartView;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Reservation analysis by date and by hour, and the staff ranking. */
public class ReserveReportTest extends JobTest {

    /**
     * Parses "day time" in the default time zone into epoch millis; a string that does not match
     * the pattern throws ParseException.
     */
    private static long at(String day, String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " " + time).getTime();
    }

    /**
     * The search is depth-first, through children in index order. It returns the root itself when
     * it matches, else the first match below, or null when none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The count the date analysis shows on this day ("" when none), tapping the day when asked. */
    private static String dayCount(SubscribeDateAnalysisFragment f, String date, boolean tap) {
        // Grid items are keyed by the year and month (first seven characters), a comma, and the
        // day number without a leading zero, so a date ending in "-05" is looked up as ",5" after
        // the month.
        String cell = date.substring(0, 7) + "," + Integer.parseInt(date.substring(8));
        // The calendar must be the fourth child of the fragment's container; any other layout
        // order breaks this cast.
        CalendarView calendar = (CalendarView) f.container.getChildAt(3);
        AdapterView<?> grid = (AdapterView<?>) calendar.findViewById(R.id.gv_calendar);
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            if (cell.equals(grid.getAdapter().getItem(p))) {
                View v = grid.getAdapter().getView(p, null, grid);
                // The tap goes through the grid's item click with the freshly built cell view, as
                // a touch would.
                if (tap) grid.performItemClick(v, p, p);
                TextView count = v.findViewById(R.id.tv_cnt);
                // The method returns null only when no cell carries that key.
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
            }
        }
        return null;
    }

    @Test
    public void analyseReservationsByDateAndByHour() throws Exception {
        String today = dayOf(System.currentTimeMillis());
        insertReservation("张三", 0, at(today, "10:00"));
        insertReservation("李四", 1, at(today, "10:30"));
        insertReservation("王五", 3, at(today, "15:00"));
        ShowActivity dashboard = logIn();
        find(dashboard.getWindow().getDecorView(), SubscribeChartView.class).performClick();
        SubscribeReportActivity report = launch(nextStarted(dashboard));
        SubscribeDateAnalysisFragment byDate = (SubscribeDateAnalysisFragment) report.getSupportFragmentManager()
                .getFragments().get(0);
        // trends stays null until the date analysis has loaded.
        waitFor(() -> byDate.trends != null);
        assertEquals("3人", dayCount(byDate, today, false));
        // This is the 1st of this month, or the 2nd when today is the 1st: another day of the
        // shown month, which holds no reservations.
        assertEquals("", dayCount(byDate, today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01"), false));
        dayCount(byDate, today, true);
        // Tapping today's cell starts the particulars screen with today as its "date" extra.
        Intent day = nextStarted(report);
        assertEquals(SubscribeParticularsActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(today, day.getStringExtra("date"));

        // rb_time switches to the hour analysis, the second fragment.
        click(report, R.id.rb_time);
        SubscribeTimeAnalysisFragment byHour = (SubscribeTimeAnalysisFragment) report.getSupportFragmentManager()
                .getFragments().get(1);
        // 25 rows means the total at row 0 and one row per hour, so hour h is row h + 1.
        waitFor(() -> byHour.trends.size() == 25);
        assertEquals("总数 3", row(byHour, 0));
        // 10:00 and 10:30 both fall in the 10:00 hour, row 11; 15:00 is row 16.
        assertEquals("10:00 2", row(byHour, 11));
        assertEquals("15:00 1", row(byHour, 16));
        ListView hours = byHour.getView().findViewById(R.id.lv_detail);
        // Tapping the 10:00 hour asks for reservations from the start of that hour to minute 59.
        hours.performItemClick(null, 11, 11);
        Intent hour = nextStarted(report);
        assertEquals(today + " 10:00", hour.getStringExtra("begaintime"));
        assertEquals(today + " 10:59", hour.getStringExtra("overtime"));

        // The right arrow moves to a period with no reservations, so the total reads 0.
        byHour.getView().findViewById(R.id.ll_arrow_right).performClick();
        waitFor(() -> row(byHour, 0).equals("总数 0"));
    }

    /** The key and value the hour list shows at this position. */
    private static String row(SubscribeTimeAnalysisFragment f, int position) {
        ListView list = f.getView().findViewById(R.id.lv_detail);
        // The row view is built fresh, so the row is read whether or not it is on screen.
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(R.id.tv_key)).getText() + " " + ((TextView) v.findViewById(R.id.tv_value)).getText();
    }

    private static String ranking(SubscribeRankEmpActivity a) {
        List<String> out = new ArrayList<>();
        ListView list = a.listView.getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView emp = v.findViewById(R.id.tv_emp_no);
            // Rows lacking tv_emp_no are left out; every other row becomes "name
            // number:total/cancelled".
            if (emp != null) {
                out.add(emp.getText() + ":" + ((TextView) v.findViewById(R.id.tv_cnt_total)).getText() + "/"
                        + ((TextView) v.findViewById(R.id.tv_cnt_cancel)).getText());
            }
        }
        return out.toString();
    }

    /** Makes the from or to field current, moves on a month when asked, and taps the day of date. */
    private static void pickDay(DateSelectorTwoActivity picker, int field, String date, boolean nextMonth) {
        // field selects whether the tap sets the from or the to date. calenda_right moves the
        // calendar on a month, needed when tomorrow falls in the next month.
        click(picker, field);
        if (nextMonth) click(picker, R.id.calenda_right);
        tapDayInRangePicker(picker, Integer.parseInt(date.substring(8)));
    }

    @Test
    public void rankStaffByReservationsInADateRange() throws Exception {
        Map<String, Object> shop = testShop();
        Map<String, Object> wang = backend.insert("UserTO", Backend.map("shopId", shop.get("id"), "empId", "008",
                "realName", "王师傅", "name", "小王"));
        Map<String, Object> li = backend.insert("UserTO", Backend.map("shopId", shop.get("id"), "empId", "009",
                "realName", "李师傅", "name", "小李"));
        String today = dayOf(System.currentTimeMillis());
        // designerId is written into the stored reservation after insert, tying it to 王师傅's user
        // id.
        insertReservation("张三", 5, at(today, "00:01")).put("designerId", wang.get("id"));
        insertReservation("李四", 1, at(today, "00:02")).put("designerId", wang.get("id"));
        insertReservation("王五", 3, at(today, "00:03")).put("designerId", li.get("id"));
        ShowActivity dashboard = logIn();
        app.ui.subpage.staff.NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        SubscribeRankEmpActivity rank = open(staff, R.id.staff_ranking_bt);
        // The default range runs from the 1st of this month to today.
        assertEquals(today.substring(0, 8) + "01 ~ " + today, text(rank, R.id.tv_date_range));
        // 王师傅 holds two reservations and 李师傅 one, whose figure after the slash is 1. The owner 店长
        // 001 is listed too, with none.
        waitFor(() -> ranking(rank).equals("[王师傅 008:2/0, 李师傅 009:1/1, 店长 001:0/0]"));

        click(rank, R.id.ll_orderby);
        ListView menu = (ListView) latestPopupWindowContent();
        // Menu row 3 orders by 取消预约数, which puts 李师傅 first.
        menu.performItemClick(null, 3, 3);
        assertEquals("取消预约数", text(rank, R.id.tv_orderby));
        waitFor(() -> ranking(rank).startsWith("[李师傅 009:1/1"));

        click(rank, R.id.ll_date_range);
        Intent range = nextStarted(rank);
        assertEquals(today, range.getStringExtra("toDate"));
        // One day ahead of now, as a day string.
        String tomorrow = dayOf(System.currentTimeMillis() + 24 * HOUR);
        DateSelectorTwoActivity picker = launch(range);
        // The to date is set before the from date. Both become tomorrow, moving on a month when
        // tomorrow's month differs from today's.
        pickDay(picker, R.id.right_calendar, tomorrow, !tomorrow.startsWith(today.substring(0, 8)));
        pickDay(picker, R.id.left_calendar, tomorrow, !tomorrow.startsWith(today.substring(0, 8)));
        click(picker, R.id.calendar_btn);
        // The picker finishes with result code 101. Its result intent is passed back to the
        // ranking screen by hand, as the returning result would be.
        assertEquals(101, shadowOf(picker).getResultCode());
        shadowOf(rank).receiveResult(range, 101, shadowOf(picker).getResultIntent());
        assertEquals(tomorrow + " ~ " + tomorrow, text(rank, R.id.tv_date_range));
        // Tomorrow holds no reservations, so every count is zero and the owner comes first.
        waitFor(() -> ranking(rank).equals("[店长 001:0/0, 王师傅 008:0/0, 李师傅 009:0/0]"));
    }
}
