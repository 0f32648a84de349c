/*
 * Covers the reservation screens reached from the dashboard tile: the status tabs of the list,
 * accepting and cancelling from a row, adding through the form with its staff and time pickers,
 * editing from the details screen, and the form's validation messages. The helpers read a tab by
 * switching the pager to it and taking that tab's fragment from the pager adapter. They keep only
 * views that have a customer-name field. A picker is driven by taking the intent the form started,
 * running or faking the picker, and handing its result back through receiveResult.
 */
package app.newui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.JobTest;
import app.adapter.OrderformAdapter;
import app.bean.EmployeeInfo;
import app.ui.subpage.DataSelectActivity;
import app.ui.subpage.SubscribeDetailsActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reservations from the dashboard's tile: browse by status, accept or cancel, add and edit. */
public class ReserveTest extends JobTest {

    /** Signs in and taps the dashboard's reservation tile. */
    public static ActivityController<SubscribeFragmentActivity> reservations() {
        // The tile's click is captured as an intent, which is built and set up as a live
        // reservation list.
        ShowActivity dashboard = logIn();
        click(dashboard, R.id.show_new_subscribe);
        return Robolectric.buildActivity(SubscribeFragmentActivity.class, nextStarted(dashboard)).setup();
    }

    private static ListView list(SubscribeFragmentActivity a, int tab) {
        // The pager is switched first so the fragment read below is the one on screen. Every call
        // to list, rows, row or names therefore leaves the pager on that tab.
        a.viewPager.setCurrentItem(tab);
        return ((OrderformAdapter) a.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.obligation_xlist);
    }

    /** The rows the tab's list shows (drawn by its adapter), headers and footers left out. */
    private static List<View> rows(SubscribeFragmentActivity a, int tab) {
        List<View> out = new ArrayList<>();
        ListView list = list(a, tab);
        // Each position is drawn fresh from the adapter with no recycled view. A view without a
        // subscribe_name field counts as a header or footer and is dropped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v.findViewById(R.id.subscribe_name) != null) out.add(v);
        }
        return out;
    }

    /** The row of the tab whose customer has this name, or null. */
    public static View row(SubscribeFragmentActivity a, int tab, String name) {
        // The whole name must match, and the first matching row wins. Callers poll until the
        // result is not null, which happens once the tab has loaded.
        for (View v : rows(a, tab)) {
            if (((TextView) v.findViewById(R.id.subscribe_name)).getText().toString().equals(name)) return v;
        }
        return null;
    }

    /** The customers the tab shows, in order. */
    private static String names(SubscribeFragmentActivity a, int tab) {
        List<String> out = new ArrayList<>();
        for (View v : rows(a, tab)) out.add(((TextView) v.findViewById(R.id.subscribe_name)).getText().toString());
        // List.toString gives text like [a, b], which the tests compare as a string.
        return out.toString();
    }

    @Test
    public void browseReservationsByStatus() {
        long now = System.currentTimeMillis();
        // Three reservations with statuses 0, 1 and 3, due in one hour, in two hours and one hour
        // ago.
        insertReservation("张三", 0, now + HOUR);
        insertReservation("李四", 1, now + 2 * HOUR);
        insertReservation("王五", 3, now - HOUR);
        SubscribeFragmentActivity list = reservations().get();
        // Tab 0 shows all three by descending reservation time: 李四 at now plus two hours, 张三 at
        // now plus one hour, 王五 an hour ago.
        waitFor(() -> names(list, 0).equals("[李四, 张三, 王五]"));
        // Tab 1 holds only the status-0 reservation, and tab 4 only the status-3 one.
        waitFor(() -> names(list, 1).equals("[张三]"));
        waitFor(() -> names(list, 4).equals("[王五]"));
        assertEquals("已取消", ((TextView) row(list, 4, "王五").findViewById(R.id.subscribe_status)).getText().toString());
    }

    @Test
    public void acceptAndCancelFromTheRows() {
        long now = System.currentTimeMillis();
        Map<String, Object> waiting = insertReservation("张三", 0, now + HOUR);
        Map<String, Object> accepted = insertReservation("李四", 1, now + 2 * HOUR);
        SubscribeFragmentActivity list = reservations().get();
        waitFor(() -> row(list, 0, "张三") != null && row(list, 0, "李四") != null);
        View row = row(list, 0, "张三");
        // Accepting the waiting row changes its stored status from 0 to 1. It also rewrites the
        // status text of this same row view, which is checked after the toast.
        row.findViewById(R.id.subscribe_click_affirm).performClick();
        waitFor(() -> "修改预约状态成功".equals(toast()));
        assertEquals(1, reservationStatus(waiting));
        assertEquals("已确认", ((TextView) row.findViewById(R.id.subscribe_status)).getText().toString());

        // Cancelling the accepted row stores status 3, the value that tab 4 lists as 已取消.
        row(list, 0, "李四").findViewById(R.id.subscribe_click_cancel_in).performClick();
        waitFor(() -> reservationStatus(accepted) == 3);
    }

    /** Picks tomorrow's slot at this time in the time picker the form opened, and returns its result. */
    public static Intent pickTime(Intent opened, String time) {
        // The picker is launched from the form's own intent, so it sees the extras the form
        // passed. The second button of the rg_title group is the one this helper relies on to
        // choose tomorrow.
        DataSelectActivity pick = launch(opened);
        ((RadioGroup) pick.findViewById(R.id.rg_title)).getChildAt(1).performClick();
        GridView grid = pick.findViewById(R.id.gv_order_time);
        // Every grid item equal to the time is clicked, using its freshly drawn view and its
        // position. With no match nothing is selected, btn_choose refuses to finish, and the
        // result-code check below fails.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (time.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        click(pick, R.id.btn_choose);
        // Result code 1 is the success code that the tests also feed back into the form by hand.
        assertEquals(1, shadowOf(pick).getResultCode());
        return shadowOf(pick).getResultIntent();
    }

    /**
     * Collects proName from each project-type map in order, giving text like [剪发, 烫染]. The cast
     * fails if the stored value is not a list of maps.
     */
    public static String proNames(Object projectTypes) {
        List<Object> out = new ArrayList<>();
        for (Object t : (List<?>) projectTypes) out.add(((Map<?, ?>) t).get("proName"));
        return out.toString();
    }

    @Test
    public void addReservationWithTagsStaffAndTimeSlotIsStoredAndListed() {
        Map<String, Object> shop = testShop();
        // The staff row's generated id is what the form must store as designerId.
        Map<String, Object> staff = backend.insert("UserTO", Backend.map("shopId", shop.get("id"), "empId", "008",
                "realName", "王师傅", "name", "小王", "mobile", "13700000000"));
        ActivityController<SubscribeFragmentActivity> listing = reservations();
        SubscribeFragmentActivity list = listing.get();
        SubscribeAddActivity add = open(list, R.id.subsrcibe_add_btn_cl);
        // The form fills checkedItems and reserveDates after loading, so typing waits until both
        // are set.
        waitFor(() -> add.checkedItems != null && add.reserveDates != null);
        type(add, R.id.client_name_ed, "赵六");
        type(add, R.id.client_phone_ed, "13911112222");
        // Ticking client_sex_che leads to userSex 1, and subscribe_a and subscribe_c select the
        // projects 剪发 and 烫染, as the stored row shows below.
        click(add, R.id.client_sex_che);
        click(add, R.id.subscribe_a);
        click(add, R.id.subscribe_c);

        click(add, R.id.select_staff);
        Intent staffPicker = nextStarted(add);
        // The staff picker is told through the "subscribe" extra that it serves a reservation.
        assertEquals(true, staffPicker.getBooleanExtra("subscribe", false));
        EmployeeInfo info = new EmployeeInfo();
        info.setUserId((String) staff.get("id"));
        info.setEmpId("008");
        info.setEmpName("王师傅");
        info.setNickName("小王");
        // reserveDates is cleared so that the wait below proves choosing staff reloads the dates.
        add.reserveDates = null;
        shadowOf(add).receiveResult(staffPicker, 1, new Intent().putExtra("info", info));
        // The staff label is 工号 followed by empId, then a space and the real name.
        assertEquals("工号008 王师傅", text(add, R.id.service_staff_tex));

        waitFor(() -> add.reserveDates != null);
        click(add, R.id.select_time);
        Intent timePicker = nextStarted(add);
        shadowOf(add).receiveResult(timePicker, 1, pickTime(timePicker, "10:00"));
        // Tomorrow's date plus the 10:00 slot must match both the label and the stored reserveDate
        // formatted as yyyy-MM-dd HH:mm.
        String tomorrow = dayOf(System.currentTimeMillis() + 24 * HOUR);
        assertEquals(tomorrow + " 10:00", text(add, R.id.service_time_tex));
        click(add, R.id.order_form_complete);
        waitFor(() -> "预约成功".equals(toast()));
        // On success the form sets result code 1 for the list.
        assertEquals(1, shadowOf(add).getResultCode());

        Map<String, Object> stored = backend.first("Reserve", "userRealName", "赵六");
        assertEquals("13911112222", stored.get("userMobile"));
        assertEquals(1, stored.get("userSex"));
        assertEquals(staff.get("id"), stored.get("designerId"));
        assertEquals(tomorrow + " 10:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(stored.get("reserveDate")));
        assertEquals("[剪发, 烫染]", proNames(stored.get("projectTypes")));
        // Pausing and resuming the list makes it fetch again, after which the new reservation
        // appears in tab 0.
        listing.pause().resume();
        waitFor(() -> row(list, 0, "赵六") != null);
    }

    @Test
    public void editReservationFromItsDetails() {
        Map<String, Object> r = insertReservation("张三", 1, System.currentTimeMillis() + 24 * HOUR);
        // The reservation starts with only 剪发, so ticking subscribe_d later adds 洗头 and the stored
        // list becomes [剪发, 洗头].
        r.put("projectTypes", Arrays.asList(Backend.map("proCode", "1", "proName", "剪发")));
        SubscribeFragmentActivity list = reservations().get();
        waitFor(() -> row(list, 0, "张三") != null);
        row(list, 0, "张三").performClick();
        SubscribeDetailsActivity details = launch(nextStarted(list));
        // The details screen shows 编辑 once loaded. ll_save then opens the same form in edit mode,
        // titled 修改预约.
        waitFor(() -> text(details, R.id.tv_save).equals("编辑"));
        click(details, R.id.ll_save);
        Intent opened = nextStarted(details);
        SubscribeAddActivity edit = launch(opened);
        assertEquals("修改预约", text(edit, R.id.tv_title));
        // The edit form prefills the stored name and loads its project checkboxes before any
        // change is typed.
        waitFor(() -> text(edit, R.id.client_name_ed).equals("张三") && edit.checkedItems != null);
        type(edit, R.id.client_name_ed, "张三丰");
        click(edit, R.id.subscribe_d);
        click(edit, R.id.order_form_complete);
        // The form finishes itself after saving, so isFinishing is the signal that the save went
        // through.
        waitFor(edit::isFinishing);
        assertEquals(1, shadowOf(edit).getResultCode());

        Map<String, Object> stored = backend.first("Reserve", "id", r.get("id"));
        assertEquals("张三丰", stored.get("userRealName"));
        assertEquals("[剪发, 洗头]", proNames(stored.get("projectTypes")));
        // Handing result code 1 back to the details screen makes it finish as well. The null
        // intent shows no data is needed.
        shadowOf(details).receiveResult(opened, 1, null);
        assertEquals(true, details.isFinishing());
    }

    @Test
    public void missingFieldsAndRefusedChangesShowTheAppsMessages() {
        insertReservation("张三", 0, System.currentTimeMillis() + HOUR);
        SubscribeFragmentActivity list = reservations().get();
        waitFor(() -> row(list, 0, "张三") != null);
        // The table is cleared after the list has loaded, so accepting refers to a reservation
        // that no longer exists and the app reports 修改预约状态失败.
        backend.table("Reserve").clear();
        row(list, 0, "张三").findViewById(R.id.subscribe_click_affirm).performClick();
        waitFor(() -> "修改预约状态失败".equals(toast()));

        SubscribeAddActivity add = open(list, R.id.subsrcibe_add_btn_cl);
        waitFor(() -> add.checkedItems != null && add.reserveDates != null);
        // Each click on complete stops at the first failing check, in this order: name, phone,
        // phone format, arrival time, projects.
        click(add, R.id.order_form_complete);
        assertEquals("请输入客户姓名", toast());
        type(add, R.id.client_name_ed, "赵六");
        click(add, R.id.order_form_complete);
        assertEquals("请输入客户手机号", toast());
        // A five-digit number fails the phone format check.
        type(add, R.id.client_phone_ed, "12345");
        click(add, R.id.order_form_complete);
        assertEquals("手机号码格式不正确", toast());
        type(add, R.id.client_phone_ed, "13911112222");
        click(add, R.id.order_form_complete);
        assertEquals("请指定到店时间", toast());
        // Choosing in the time picker with no slot selected is refused, and the picker stays open.
        DataSelectActivity pick = open(add, R.id.select_time);
        click(pick, R.id.btn_choose);
        assertEquals("请选择预约时间", toast());
        assertEquals(false, pick.isFinishing());
        // The time is typed straight into service_time_tex instead of going through the picker,
        // which is enough to pass the time check.
        type(add, R.id.service_time_tex, dayOf(System.currentTimeMillis() + 24 * HOUR) + " 10:00");
        click(add, R.id.order_form_complete);
        assertEquals("请至少选择一项预约项目", toast());
        // No submit that failed validation stored a reservation.
        assertEquals(true, backend.table("Reserve").isEmpty());
    }
}
