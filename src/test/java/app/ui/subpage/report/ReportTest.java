/*
 * Drives the sales report screens for one shop and checks the figures they show. report() stores a
 * fixed history: two finished orders today, a card sale and a top-up today, and a haircut on
 * another day of this month. It also stores records that no total may include, then signs in and
 * opens the statistics screen. Every test starts from that screen. page(), rows() and salesList()
 * read what fragments and lists render, and tests wait on a shown value before asserting, because
 * the figures load asynchronously. Each expected string is a sum of amounts stored in report().
 */
package app.ui.subpage.report;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.WorkbenchActivity;
import app.ui.BaseFragment;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Reports: the figures the screens show, computed by the stand-in from the stored orders and cards. */
public class ReportTest extends JobTest {

    /**
     * This is fixed when the test object is created, so the stored records and the expected labels
     * in one test share one date.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * report() assigns this before any insert, because order() and the raw inserts below stamp it
     * on every record.
     */
    private String shopId;

    /** Signs in and goes dashboard, cashier hub, statistics; the shop's history is stored first. */
    private ReportActivity report() {
        shopId = testShopId();
        // today: services 剪发 100 (Ann) and 烫发 300 (Bob 220, Ann 80), product 洗发水 2 x 25; a card sold and a top-up
        order(today, line("1", "s1", "剪发", 100.0, 1, emp("e1", "007", "Ann", 100.0)),
                line("2", "p1", "洗发水", 50.0, 2));
        order(today, line("1", "s2", "烫发", 300.0, 1, emp("e2", "008", "Bob", 220.0), emp("e1", "007", "Ann", 80.0)));
        backend.insert("RechargeCardRecordBean", Backend.map("shopId", shopId, "balance", 500.0,
                "createDate", today + " 11:00:00"));
        backend.insert("CradConsumeRecord", Backend.map("shopId", shopId, "consume", 200.0,
                "consumeDate", today + " 12:00:00", "aType", 0));
        // another day of this month, an unfinished order and another shop's sale
        order(otherDay(), line("1", "s1", "剪发", 80.0, 1, emp("e1", "007", "Ann", 80.0)));
        // This order has status "0" where finished orders have "1", so its 999 must reach no total
        // and today's sum stays 1150.
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "status", "0", "createDate", today + " 09:00:00",
                "orderService", List.of(line("1", "s1", "剪发", 999.0, 1))));
        // This card sale has the same day and time as this shop's, but shopId "x", so its 900 must
        // not appear either.
        backend.insert("RechargeCardRecordBean", Backend.map("shopId", "x", "balance", 900.0,
                "createDate", today + " 11:00:00"));

        // The statistics screen is two taps away: the new cashier hub from the dashboard, then its
        // statistics button.
        WorkbenchActivity hub = open(logIn(), R.id.show_new_cashiers);
        return open(hub, R.id.work_but_statistics);
    }

    /** A day of this month that lies out of the seven days the trends show, and is not tomorrow. */
    private LocalDate otherDay() {
        // From the 21st to the 31st it picks the 1st, at least 20 days back. Otherwise it picks
        // today plus 8 days, at most the 28th, so still this month and past a seven-day window
        // ending today. For example, the 10th gives the 18th and the 25th gives the 1st.
        return today.getDayOfMonth() > 20 ? today.withDayOfMonth(1) : today.plusDays(8);
    }

    private void order(LocalDate day, Map<?, ?>... lines) {
        // Every order is stored as finished (status "1") at 10:00 of the given day, with its lines
        // as the orderService list.
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "status", "1", "createDate", day + " 10:00:00",
                "orderService", Arrays.asList(lines)));
    }

    private static Map<String, Object> line(String code, String id, String name, double pay, int n, Map<?, ?>... emps) {
        // Code "1" stores the name under projName and any other code under goodName. With no
        // employees given, orderSeviceEmp is an empty list.
        return Backend.map("serviceCode", code, "serviceId", id, code.equals("1") ? "projName" : "goodName", name,
                "payAmount", pay, "goodsNum", n, "orderSeviceEmp", Arrays.asList(emps));
    }

    private static Map<String, Object> emp(String id, String no, String name, double amount) {
        // amount is this employee's share of the line, so Bob's 220 plus Ann's 80 make the 300 of
        // 烫发.
        return Backend.map("employeeId", id, "empId", no, "empNickName", name, "amount", amount);
    }

    private static View page(FragmentActivity a, Class<?> fragment) {
        // Fragments are looked up by a tag equal to their simple class name. When no fragment has
        // that tag, reading rootView throws NullPointerException.
        return ((BaseFragment) a.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName())).rootView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows (without an XListView's header and footer), each row's texts joined by spaces. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // For an XListView the first and last adapter rows are skipped, so a service list of 4
        // adapter rows yields rows 1 and 2.
        int skip = list instanceof me.maxwin.view.XListView ? 1 : 0;
        for (int i = skip; i < list.getCount() - skip; i++) {
            // Each row is built fresh from the adapter with no convertView, so rows off screen are
            // read as well.
            out.append(visibleTexts(list.getAdapter().getView(i, null, list)).trim()).append('\n');
        }
        return out.toString();
    }

    /** Shows the tab of the services or products sold and returns its list, once it has this many rows. */
    private static ListView salesList(ReportActivity report, int tab, Class<?> fragment, int rows) {
        ((ViewPager) report.findViewById(R.id.viewpager)).setCurrentItem(tab);
        ListView list = page(report, fragment).findViewById(R.id.lv_sales_sum_service);
        // The awaited count is the adapter's full count, header and footer included.
        waitFor(() -> list.getCount() == rows);
        return list;
    }

    @Test
    public void salesSummaryForTheDayAndTheMonth() {
        ReportActivity report = report();
        View sum = page(report, SalesSumFragment.class);
        // 1150.0 is services 100 + 300, plus products 2 x 25 = 50, plus the card sold for 500,
        // plus the 200 top-up. The unfinished order and the other shop's card are left out.
        waitFor(() -> text(sum, R.id.tv_report_sum).equals("1150.0"));
        assertEquals("400.0 50.0 500.0 200.0", String.join(" ", text(sum, R.id.tv_report_proj),
                text(sum, R.id.tv_report_prod), text(sum, R.id.tv_report_sellcard), text(sum, R.id.tv_report_recharge)));

        // The next day holds no records, so the total drops to 0.0 and the date label moves to
        // tomorrow.
        click(report, R.id.iv_next);
        waitFor(() -> text(sum, R.id.tv_report_sum).equals("0.0"));
        assertEquals(today.plusDays(1).toString(), text(report, R.id.tv_date));
        click(report, R.id.rb_month);
        // The month view adds the other day's 80 haircut: 1150 + 80 = 1230, and services 400 + 80
        // = 480.
        waitFor(() -> text(sum, R.id.tv_report_sum).equals("1230.0"));
        assertEquals("480.0", text(sum, R.id.tv_report_proj));
        click(report, R.id.iv_last);
        waitFor(() -> text(sum, R.id.tv_report_sum).equals("0.0"));
        // In month view the label is only the year and month, the first seven characters of an ISO
        // date.
        assertEquals(today.minusMonths(1).toString().substring(0, 7), text(report, R.id.tv_date));
    }

    @Test
    public void serviceProductAndStaffBreakdowns() {
        ReportActivity report = report();
        // Tab 1 lists services with the larger amount first; its 4 adapter rows are two services
        // plus the skipped ends.
        ListView services = salesList(report, 1, SalesSumServiceFragment.class, 4);
        assertEquals("Top.1 烫发 ￥300.0 1单\nTop.2 剪发 ￥100.0 1单\n", rows(services));
        ListView products = salesList(report, 2, SalesSumProductFragment.class, 3);
        // Products give one row, 洗发水 with its total 50 and quantity 2, from 3 adapter rows.
        assertEquals("Top.1 洗发水 ￥50.0 2\n", rows(products));
        ((ViewPager) report.findViewById(R.id.viewpager)).setCurrentItem(3);
        View staff = page(report, SalesSumEmpFragment.class);
        // The seventh trend slot is today; it is empty until the trend has loaded.
        waitFor(() -> !text(staff, R.id.tv_report_emp_amt_7).isEmpty());
        assertEquals(String.format("%02d/%02d", today.getMonthValue(), today.getDayOfMonth()) + " ￥400.0",
                text(staff, R.id.tv_report_emp_date_7) + " " + text(staff, R.id.tv_report_emp_amt_7));
        // The sixth slot, yesterday, sold nothing. The current amount 400 equals the staff shares
        // 220 + 100 + 80.
        assertEquals("￥0.0", text(staff, R.id.tv_report_emp_amt_6));
        assertEquals("￥400.0", text(staff, R.id.tv_cur_amt));
    }

    @Test
    public void turnoverDetailPerCategory() {
        ReportActivity report = report();
        View sum = page(report, SalesSumFragment.class);
        waitFor(() -> text(sum, R.id.tv_report_sum).equals("1150.0"));
        // Tapping the card-sale figure starts the detail activity, launched here from the intent
        // the report started.
        sum.findViewById(R.id.ll_report_sellcard).performClick();
        ReportDetailActivity detail = launch(nextStarted(report));
        View cards = page(detail, SalesSumCardSaleDetailFragment.class);
        waitFor(() -> text(cards, R.id.tv_total_amt).equals("￥500.0"));
        // Seven daily rows end today: index 6 is today with the 500 card sale, and index 5 is
        // yesterday with 0.
        String[] days = rows(cards.findViewById(R.id.lv_sales_detail)).split("\n");
        assertEquals(7, days.length);
        assertEquals(today.minusDays(1) + " ￥0.0", days[5]);
        assertEquals(today + " ￥500.0", days[6]);
        // The service (400) and product (50) detail pages are read without switching tabs, but the
        // recharge page is read only after tab 3 is selected.
        waitFor(() -> text(page(detail, SalesSumServiceDetailFragment.class), R.id.tv_total_amt).equals("￥400.0"));
        waitFor(() -> text(page(detail, SalesSumProductDetailFragment.class), R.id.tv_total_amt).equals("￥50.0"));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> text(page(detail, SalesSumRechargeDetailFragment.class), R.id.tv_total_amt).equals("￥200.0"));
    }

    @Test
    public void serviceStatisticsWithTheStaffOfAService() {
        ReportActivity report = report();
        ListView services = salesList(report, 1, SalesSumServiceFragment.class, 4);
        // Position 1 is the first data row after the header, 烫发.
        services.performItemClick(null, 1, 0);
        ServiceStatisticsActivity stats = launch(nextStarted(report));
        ExpandableListView list = stats.findViewById(R.id.ex_lv_authority);
        // There are two groups, one per service sold today; expanding group 0 adds its two staff
        // rows, 4 in all.
        waitFor(() -> list.getCount() == 2);
        assertEquals("￥400.0", text(stats, R.id.tv_total_amt));
        list.expandGroup(0);
        waitFor(() -> list.getCount() == 4);
        // Groups show name, amount and count; children show staff number, name and count, Bob
        // before Ann.
        assertEquals("烫发 300.0 1 工号：008 Bob 1 工号：007 Ann 1 剪发 100.0 1 ", visibleTexts(list));
        // the next day sold nothing: the list gives way to the empty view
        stats.findViewById(R.id.iv_next).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals("￥0.0", text(stats, R.id.tv_total_amt));
    }

    @Test
    public void productStatistics() {
        ReportActivity report = report();
        ListView products = salesList(report, 2, SalesSumProductFragment.class, 3);
        // Position 1 is the first product row, 洗发水.
        products.performItemClick(null, 1, 0);
        ProductStatisticsActivity stats = launch(nextStarted(report));
        ListView list = stats.findViewById(R.id.lv_product_statics);
        waitFor(() -> list.getCount() == 3);
        assertEquals("1 洗发水 2 50.0 ", visibleTexts(list));
        stats.findViewById(R.id.iv_next).performClick();
        // The next day sold nothing, so the list is hidden.
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void staffRankingAndOneEmployeesTrend() {
        ReportActivity report = report();
        ((ViewPager) report.findViewById(R.id.viewpager)).setCurrentItem(3);
        View staff = page(report, SalesSumEmpFragment.class);
        waitFor(() -> !text(staff, R.id.tv_report_emp_amt_7).isEmpty());
        // Tapping today's staff amount opens the ranking of employees.
        staff.findViewById(R.id.tv_report_emp_amt_7).performClick();
        EmpStatisticsActivity ranking = launch(nextStarted(report));
        ListView list = ranking.findViewById(R.id.lv_emp_statics);
        waitFor(() -> list.getCount() == 2);
        // Bob has 220; Ann has 100 from 剪发 plus 80 from 烫发, which makes 180.
        assertEquals("NO.1 Bob ￥220.0\nNO.2 Ann ￥180.0\n", rows(list));
        // Position 1 is the second ranked row, Ann.
        list.performItemClick(null, 1, 0);
        EmpStatisticsDetailActivity detail = launch(nextStarted(ranking));
        waitFor(() -> !text(detail, R.id.tv_sale_cnt).isEmpty());
        // Ann's detail shows 180 over the 2 order lines she worked.
        assertEquals("Ann业绩 ￥180.0 2", String.join(" ", text(detail, R.id.tv_emp_name),
                text(detail, R.id.tv_sale_amt), text(detail, R.id.tv_sale_cnt)));
        // The last trend label is today's month and day, the ISO date without its first five
        // characters.
        assertEquals(today.toString().substring(5), text(detail, R.id.tv_date7));
    }
}
