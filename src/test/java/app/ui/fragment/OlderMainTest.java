/*
 * Signs in, then builds the older tabbed main screen through a Robolectric activity controller, so
 * tests can pause, stop and restart it around a delivered activity result. Rows are put straight
 * into the backend's DT_Order and Reserve tables. Each test checks what the tabs count and list,
 * and which screen each tapped view starts. The fragments of the main screen are read by index: 0
 * workbench, 1 orders, 2 reservations, 3 manage, 4 system.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import app.JobTest;
import app.ui.ShowActivity;
import app.ui.subpage.AuthorityManagementActivity;
import app.ui.subpage.SubscribeAddActivity;
import app.ui.subpage.SubscribeDateActivity;
import app.ui.subpage.member.MemberManageActivity;
import app.ui.subpage.order.OrderAddActivity;
import app.ui.subpage.project.ProjectManageActivity;
import app.ui.subpage.report.ReportActivity;
import app.ui.subpage.staff.StaffManageActivity;
import app.ui.subpage.store.StoreManageActivity;
import app.ui.work.OpenTheCardActivity;
import app.ui.work.SalesActivity;
import app.ui.work.TopUpActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older tabbed main screen and its tabs: nothing opens it, so it is started after signing in. */
public class OlderMainTest extends JobTest {

    /**
     * Set by main(). One test also sets it earlier so it can insert rows for the same shop before
     * the screen exists.
     */
    private String shopId;
    /**
     * Kept so a test can drive the lifecycle of the screen that main() built.
     */
    private org.robolectric.android.controller.ActivityController<ShowActivity> screen;

    /**
     * Sign-in comes first so the screen loads as the signed-in owner. setup() then takes the
     * activity through creation to resumed and visible.
     */
    private ShowActivity main() {
        shopId = testShopId();
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);
        screen = org.robolectric.Robolectric.buildActivity(ShowActivity.class).setup();
        return screen.get();
    }

    /** Taps a view of a tab and returns the intent of the screen it opens. */
    private static Intent opens(ShowActivity main, Fragment tab, int id) {
        // Looks the id up inside the fragment's own layout, so the same id in another tab cannot
        // be clicked by mistake.
        tab.getView().findViewById(id).performClick();
        return nextStarted(main);
    }

    private static String screen(ShowActivity main, Fragment tab, int id) {
        return opens(main, tab, id).getComponent().getClassName();
    }

    /** The rows an order or reservation list holds. */
    private static int rows(Fragment list) {
        // The list has header or footer views, so its adapter is a wrapper. Counting the wrapped
        // adapter counts data rows only.
        ListView view = list.getView().findViewById(R.id.obligation_xlist);
        return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter().getCount();
    }

    private void order(String shop, String no, String status, double amount) {
        // Status is a string here, unlike the integer status of Reserve rows.
        backend.insert("DT_Order", Backend.map("shopSerial", shop, "orderNo", no, "type", "2", "status", status,
                "amount", amount, "createDate", "2024-05-01 10:00:00", "orderService", new java.util.ArrayList<>(),
                "orderListEmp", new java.util.ArrayList<>()));
    }

    private void reserve(String shop, int status, long date) {
        // reserveNo is built from the date, so reservations at different times get different
        // numbers.
        backend.insert("Reserve", Backend.map("shopId", shop, "status", status, "reserveDate", date, "reserveNo", "R" + date,
                "userRealName", "王女士", "userMobile", "13911112222", "userSex", 2, "projectTypes", new java.util.ArrayList<>()));
    }

    @Test
    public void workbenchShowsTheEmployeeAndTheShopCountsAndOpensItsScreens() {
        Map<String, Object> owner = backend.first("UserTO", "mobile", OWNER_MOBILE);
        String shop = Backend.str(owner.get("shopId"));
        // These orders go in before the screen is built, so its first load sees them.
        order(shop, "A1", "0", 120.0);
        order(shop, "A2", "0", 35.5);
        order(shop, "A3", "1", 99.0);
        reserve(shop, 0, System.currentTimeMillis());
        reserve(shop, 3, System.currentTimeMillis());
        backend.insert("Notice", Backend.map("title", "放假", "content", "春节放假安排"));
        ShowActivity main = main();
        Fragment work = main.fragments.get(0);

        // 155.50 is 120.0 + 35.5, the two status "0" orders; the 99.0 of the status "1" order is
        // left out. The value arrives asynchronously, hence the wait.
        waitFor(() -> "155.50".equals(text(main, R.id.account_balance)));
        assertEquals("店长 测试美发店 " + OWNER_MOBILE, text(main, R.id.user_name) + " " + text(main, R.id.shop_name)
                + " " + text(main, R.id.user_phone));
        // ord_count matches the two status "0" orders, and today_total matches the two
        // reservations dated now.
        assertEquals("2 2 1", text(main, R.id.ord_count) + " " + text(main, R.id.today_total) + " "
                + text(main, R.id.process_count));
        // The stored notice pops up as a dialog that shows its content.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("春节放假安排", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        assertEquals(OrderAddActivity.class.getName(), screen(main, work, R.id.add_ord));
        assertEquals(SubscribeAddActivity.class.getName(), screen(main, work, R.id.add_apt));
        assertEquals(OpenTheCardActivity.class.getName(), screen(main, work, R.id.add_card));
        assertEquals(TopUpActivity.class.getName(), screen(main, work, R.id.pay_card));
        assertEquals(SalesActivity.class.getName(), screen(main, work, R.id.sales));
        assertEquals(ReportActivity.class.getName(), screen(main, work, R.id.today_apt));
        // The employee screen is told whom to show through the userId extra, here the owner's id.
        assertEquals(owner.get("id"), opens(main, work, R.id.go_persion).getStringExtra("userId"));
    }

    @Test
    public void orderAndReservationTabsListTheShopsRowsAndOpenTheirScreens() {
        shopId = testShopId();
        // The reservations exist before the screen is built, while the orders below are inserted
        // afterwards. They are still expected once the orders tab loads.
        reserve(shopId, 0, 1714528800000L);
        reserve(shopId, 1, 1714615200000L);
        ShowActivity main = main();
        order(shopId, "A1", "0", 50.0);
        order(shopId, "A2", "1", 80.0);
        order(shopId, "A3", "0", 20.0);

        click(main, R.id.pending_ord);
        OrderformFragment orders = (OrderformFragment) main.fragments.get(1);
        assertTrue(orders.isVisible() && !main.fragments.get(0).isVisible());
        // The pending-orders shortcut opens the orders tab on its second page, which lists the two
        // status "0" orders A1 and A3; the first page lists all three.
        assertEquals(1, orders.viewPager.getCurrentItem());
        waitFor(() -> rows(orders.fragments.get(1)) == 2);
        orders.viewPager.setCurrentItem(0);
        waitFor(() -> rows(orders.fragments.get(0)) == 3);
        assertEquals(OrderAddActivity.class.getName(), screen(main, orders, R.id.ll_save));
        Intent search = opens(main, orders, R.id.ll_return);
        assertEquals("订单搜索", search.getStringExtra("title"));
        // The result is delivered while the screen is stopped, and the lifecycle then resumes, as
        // when the search screen closes.
        screen.pause().stop();
        // Request code 1001 with search text A3 and a May date range narrows the first page to one
        // row.
        shadowOf(main).receiveResult(search, 1001, new Intent().putExtra("searchText", "A3")
                .putExtra("begaintime", "2024-05-01").putExtra("overtime", "2024-05-31"));
        screen.restart().resume();
        waitFor(() -> rows(orders.fragments.get(0)) == 1);
        // The title's left text clears the search, which brings back all three rows.
        click(main, R.id.title_laft_text);
        waitFor(() -> rows(orders.fragments.get(0)) == 3);

        click(main, R.id.tab_one);
        SubscribeFragment reserves = (SubscribeFragment) main.fragments.get(2);
        assertTrue(reserves.isVisible() && !orders.isVisible());
        // The reservation pages come from the pager's adapter, and page 0 lists both reservations,
        // of status 0 and 1.
        waitFor(() -> rows(((app.adapter.OrderformAdapter) reserves.viewPager.getAdapter()).getItem(0)) == 2);
        assertEquals(SubscribeAddActivity.class.getName(), screen(main, reserves, R.id.new_ord));
        assertEquals(SubscribeDateActivity.class.getName(), screen(main, reserves, R.id.date_btn));
        assertEquals("预约搜索", opens(main, reserves, R.id.right_image).getStringExtra("title"));
    }

    @Test
    public void manageTabOpensTheShopStaffCatalogueMemberReportAndPermissionScreens() {
        ShowActivity main = main();
        click(main, R.id.manage);
        Fragment manage = main.fragments.get(3);
        assertTrue(manage.isVisible());
        assertEquals(StoreManageActivity.class.getName(), screen(main, manage, R.id.manage_store));
        assertEquals(StaffManageActivity.class.getName(), screen(main, manage, R.id.manage_staff));
        assertEquals(ProjectManageActivity.class.getName(), screen(main, manage, R.id.manage_price));
        assertEquals(MemberManageActivity.class.getName(), screen(main, manage, R.id.manage_analyze));
        assertEquals(ReportActivity.class.getName(), screen(main, manage, R.id.manage_statistics));
        assertEquals(AuthorityManagementActivity.class.getName(), screen(main, manage, R.id.manage_jurisdiction));
        // Switching to the system tab hides the manage tab.
        click(main, R.id.system);
        assertTrue(main.fragments.get(4).isVisible() && !manage.isVisible());
    }
}
