/*
 * Drives the cashier hub's order list the way a user does. Seeded orders appear under each status
 * tab, the search screen narrows them by number and date range, a row opens the order's details,
 * and the list's footer loads a further page. openOrderList holds the navigation and is public so
 * other tests can reuse it. list and rows read the ListView of whichever pager tab is current and
 * flatten its rows into one string that can be compared.
 */
package app.newui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.ui.subpage.order.NewOrderDetailsActivity;
import app.ui.subpage.order.OrderSearchActivity;

import com.rentelor.beautyorder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The order list of the cashier hub: tabs by status, the search and a row that opens the order. */
public class OrderTest extends JobTest {

    /** Signs in and goes dashboard, cashier hub (收银), order list (开单), as the user does. */
    public static ActivityController<OrderFragmentActivity> openOrderList() {
        // The click's captured intent is built and set up as the order list, so the list runs its
        // whole start-up lifecycle.
        WorkbenchActivity hub = open(logIn(), R.id.show_new_cashiers);
        click(hub, R.id.work_but_add_order);
        return Robolectric.buildActivity(OrderFragmentActivity.class, nextStarted(hub)).setup();
    }

    public static ListView list(OrderFragmentActivity orders) {
        // The fragment is looked up by the pager's current item, so callers must call
        // setCurrentItem before reading a tab.
        return (ListView) orders.fragments.get(orders.viewPager.getCurrentItem()).getView().findViewById(R.id.obligation_xlist);
    }

    @Test
    public void browseByStatusSearchAndOpenAnOrder() {
        insertOrder("201601010001", "1", "2016-01-01");
        insertOrder("201601020001", "0", "2016-01-02", "type", "1", "name", "王芳", "mobile", "13900000002");
        insertOrder("201601030001", "4", "2016-01-03");
        ActivityController<OrderFragmentActivity> c = openOrderList();
        OrderFragmentActivity orders = c.get();
        // Tab 0 holds all three orders, newest date first. An order saved without a customer name
        // shows 散客.
        waitFor(() -> rows(orders).equals("201601030001 已作废 散客|201601020001 待付款 王芳|201601010001 已完成 散客"));

        orders.viewPager.setCurrentItem(1);
        // Tab 1 keeps only the order with status "0".
        waitFor(() -> rows(orders).equals("201601020001 待付款 王芳"));

        // The search screen runs while the list is paused. Its result is handed back through the
        // shadow before resuming, because Robolectric does not pass results between activities on
        // its own.
        click(orders, R.id.ll_return);
        c.pause();
        OrderSearchActivity search = launch(nextStarted(orders));
        type(search, R.id.reservation_search_tex, "0001");
        // Months are zero-based here, so 2016, 0, 1 is 1 January. The range 1 to 2 January,
        // together with the number 0001, leaves out the 3 January order.
        pickDate(search, R.id.begain_time, 2016, 0, 1);
        pickDate(search, R.id.over_time, 2016, 0, 2);
        click(search, R.id.reservation_btn);
        shadowOf(orders).receiveResult(new Intent(orders, OrderSearchActivity.class), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        orders.viewPager.setCurrentItem(0);
        c.resume();
        waitFor(() -> rows(orders).equals("201601020001 待付款 王芳|201601010001 已完成 散客"));

        ListView list = list(orders);
        // Position 0 is the list header, so position 2 is the second order row. In the filtered
        // list that row is 201601010001, and its stored id must travel in the intent's "id" extra.
        list.performItemClick(null, 2, 2);
        Intent open = nextStarted(orders);
        assertEquals(NewOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(backend.first("DT_Order", "orderNo", "201601010001").get("id"), open.getStringExtra("id"));
    }

    static void pickDate(Activity screen, int field, int year, int month, int day) {
        click(screen, field);
        pickDateInDialog(year, month, day);
        // The field shows the picked day as year-month-day with the month made one-based again, so
        // 2016, 0, 1 reads 2016-01-01.
        assertEquals(String.format("%d-%02d-%02d", year, month + 1, day), text(screen, field));
    }

    /** The rows the shown tab lists: order number, status and customer. */
    public static String rows(Activity orders) {
        ListView list = list((OrderFragmentActivity) orders);
        StringBuilder s = new StringBuilder();
        // The loop starts at 1 and stops one short of the count, which skips the header at 0 and
        // the footer at the end. Rows are joined with '|', and each row is number, status and
        // customer separated by spaces.
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (s.length() > 0) s.append('|');
            s.append(((TextView) row.findViewById(R.id.order_id)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.order_static)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.is_member_hint)).getText());
        }
        return s.toString();
    }

    @Test
    public void loadMoreShowsTheNextPage() {
        // Seeds twelve unpaid orders dated 10 to 21 January, with numbers ending 10 to 21.
        for (int i = 10; i < 22; i++) insertOrder("2016010100" + i, "0", "2016-01-" + i);
        OrderFragmentActivity orders = openOrderList().get();
        // A count of 12 is ten rows plus the header and footer, so the first page holds ten
        // orders.
        waitFor(() -> list(orders).getAdapter().getCount() == 12);
        // Position 11 is the footer. Clicking its first child asks for the next page.
        ListView list = list(orders);
        ((android.view.ViewGroup) list.getAdapter().getView(11, null, list)).getChildAt(0).performClick();
        // A count of 14 means the remaining two orders were appended: twelve rows plus header and
        // footer.
        waitFor(() -> list(orders).getAdapter().getCount() == 14);
        // Rows run newest first, from number ...21 down to ...10. Each row string is 19 characters
        // long: 12 digits, a space, 3 characters of status, a space and 2 characters of customer.
        assertEquals("201601010021 待付款 散客", rows(orders).substring(0, 19));
        assertEquals("201601010010 待付款 散客", rows(orders).substring(rows(orders).length() - 19));
    }
}
