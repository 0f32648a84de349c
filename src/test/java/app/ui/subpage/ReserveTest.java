/*
 * Robolectric tests that drive the reservation screens against the in-memory backend that JobTest
 * provides. Each test inserts rows, launches an activity, waits with waitFor for the asynchronous
 * load, then checks views, toasts, started intents and the stored rows. Screens are chained by
 * taking the intent the previous screen started and launching it, and results are passed back with
 * receiveResult, so click, nextStarted and launch must run in that order. Times come from at(),
 * which is relative to the current clock, so the expected days hold on any run date.
 */
package app.ui.subpage;

import static app.newui.ReserveTest.reservations;
import static app.newui.ReserveTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.bean.Reserve;
import app.newui.SubscribeFragmentActivity;
import app.view.DateSelector;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Reservations: details, the particulars list, the date picker and the older form. */
public class ReserveTest extends JobTest {

    /** Epoch ms of tomorrow (plus days) at this hour and minute. */
    private static long at(int days, int hour, int minute) throws Exception {
        // The day comes from now plus (1 + days) times 24 hours, so days = 0 means tomorrow. Only
        // the date part is kept, and the clock time is rebuilt from hour and minute. For example,
        // at(0, 10, 30) is tomorrow at 10:30 local time.
        String d = dayOf(System.currentTimeMillis() + (1 + days) * 24 * HOUR);
        // The minute is appended without padding, as in "10:0". The parse still succeeds because
        // numeric fields with fewer digits are accepted.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(d + " " + hour + ":" + minute).getTime();
    }

    /** The customers the fragment's list holds, in order. */
    private static String names(SubscribeItemFragment f) {
        List<String> out = new ArrayList<>();
        ListView list = f.listView;
        // The loop walks the adapter rather than the visible children, so off-screen rows count
        // too. Items that are not Reserve objects are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof Reserve) out.add(((Reserve) o).getUserRealName());
        }
        // List.toString gives the "[a, b]" form that the assertions compare against.
        return out.toString();
    }

    private static SubscribeItemFragment fragment(SubscribeParticularsActivity a) {
        // This assumes the activity holds its list fragment at index 0. It throws if no fragment
        // is attached yet.
        return (SubscribeItemFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void detailsShowTheReservationAndAcceptOrCallIt() {
        // The returned row map is changed in place, so the designer and service fields added here
        // are what the backend later serves to the details screen.
        Map<String, Object> r = insertReservation("张三", 0, System.currentTimeMillis() + HOUR);
        r.putAll(Backend.map("empId", "007", "designerRealName", "王师傅", "projectTypes",
                Arrays.asList(Backend.map("proCode", "3", "proName", "烫染"))));
        SubscribeFragmentActivity list = reservations().get();
        // The row lookup is retried until the list has loaded from the backend.
        waitFor(() -> row(list, 0, "张三") != null);
        row(list, 0, "张三").performClick();
        // Tapping the row starts the details screen. nextStarted takes that intent, and launch
        // runs it.
        SubscribeDetailsActivity details = launch(nextStarted(list));
        waitFor(() -> text(details, R.id.subscribe_name).equals("张三"));
        assertEquals("未接受", text(details, R.id.subscribe_state));
        assertEquals("王师傅(007)", text(details, R.id.emploess_name));
        assertEquals("门店", text(details, R.id.subscribe_from));
        assertEquals(true, ((CheckBox) details.findViewById(R.id.subscribe_c)).isChecked());
        assertEquals(false, ((CheckBox) details.findViewById(R.id.subscribe_a)).isChecked());

        // Accepting updates the stored row and the state text. The check below confirms the stored
        // status moved from 0 to 1, and that the accept button is hidden once the reservation is
        // accepted.
        click(details, R.id.affirm);
        waitFor(() -> text(details, R.id.subscribe_state).equals("已接受"));
        assertEquals(1, reservationStatus(r));
        assertEquals(View.GONE, details.findViewById(R.id.affirm).getVisibility());
        click(details, R.id.subscribe_phone_but);
        // The call button starts a dial intent built from the customer's mobile number, as held by
        // the inserted reservation.
        assertEquals("tel:13900000000", nextStarted(details).getData().toString());
    }

    @Test
    public void particularsListADayOrAnHourAndFilterByStatus() throws Exception {
        // Three reservations fall tomorrow, with statuses 0, 1 and 1, and one falls the day after.
        insertReservation("张三", 0, at(0, 10, 0));
        insertReservation("李四", 1, at(0, 10, 30));
        insertReservation("王五", 1, at(0, 15, 0));
        insertReservation("赵六", 0, at(1, 10, 0));
        String tomorrow = dayOf(at(0, 0, 0));
        logIn();
        SubscribeParticularsActivity day = launch(new Intent(RuntimeEnvironment.getApplication(),
                SubscribeParticularsActivity.class).putExtra("date", tomorrow).putExtra("flg", 0));
        // With flg 0 and a date extra, only that day is listed, newest first (15:00, 10:30,
        // 10:00). The day-after reservation is absent.
        waitFor(() -> names(fragment(day)).equals("[王五, 李四, 张三]"));
        // The status dialog's second state option relabels the filter and drops the status-0
        // reservation.
        click(day, R.id.ll_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_state_2).performClick();
        assertEquals("已接受", text(day, R.id.tv_save));
        waitFor(() -> names(fragment(day)).equals("[王五, 李四]"));

        // With flg 1, the window from 10:00 to 10:59 keeps the two 10 o'clock reservations and
        // excludes the one at 15:00.
        SubscribeParticularsActivity hour = launch(new Intent(RuntimeEnvironment.getApplication(),
                SubscribeParticularsActivity.class).putExtra("begaintime", tomorrow + " 10:00")
                .putExtra("overtime", tomorrow + " 10:59").putExtra("flg", 1));
        waitFor(() -> names(fragment(hour)).equals("[李四, 张三]"));
    }

    /** The day cell of the picker's calendars for this yyyy-MM-dd date, tapped when pick. */
    private static View dayCell(SubscribeDateActivity a, String date, boolean pick) {
        // Builds the key that the calendar adapters hold: the year-month, a comma, then the day
        // with no leading zero. For example, "2025-03-07" becomes "2025-03,7".
        String cell = date.substring(0, 7) + "," + Integer.parseInt(date.substring(8));
        LinearLayout days = a.findViewById(R.id.ll);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Each child of the container is a DateSelector whose second child is its day grid.
            AdapterView<?> grid = (AdapterView<?>) ((DateSelector) days.getChildAt(i)).getChildAt(1);
            for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                if (cell.equals(grid.getAdapter().getItem(p))) {
                    // getView with a null convertView builds a fresh cell, so its text colour
                    // reflects the adapter's state at this moment. The cell is returned whether or
                    // not it is tapped.
                    View v = grid.getAdapter().getView(p, null, grid);
                    // The click goes through the grid's item listener as a tap would, with p as
                    // both the position and the id.
                    if (pick) grid.performItemClick(v, p, p);
                    return v;
                }
            }
        }
        // Returns null when no shown calendar contains the date.
        return null;
    }

    @Test
    public void pickADateWithReservationsWaiting() throws Exception {
        // Only tomorrow has a status-0 reservation, so it is the only date the picker should mark
        // as waiting.
        insertReservation("张三", 0, at(0, 10, 0));
        insertReservation("李四", 1, at(1, 10, 0));
        insertReservation("王五", 1, at(0, 11, 0));
        ActivityController<SubscribeFragmentActivity> listing = reservations();
        SubscribeFragmentActivity list = listing.get();
        click(list, R.id.subscribe_select_date);
        Intent opened = nextStarted(list);
        SubscribeDateActivity picker = launch(opened);
        waitFor(() -> picker.dateList != null);
        assertEquals(Arrays.asList(dayOf(at(0, 0, 0))), picker.dateList);
        TextView other = (TextView) dayCell(picker, dayOf(at(1, 0, 0)), false);
        // Days without a waiting reservation are drawn dark gray, while the waiting day is drawn
        // in the orange asserted below. Tapping it sets the "time" extra on the picker's result.
        assertEquals(Color.DKGRAY, other.getCurrentTextColor());
        TextView waiting = (TextView) dayCell(picker, dayOf(at(0, 0, 0)), true);
        assertEquals(Color.parseColor("#FF6600"), waiting.getCurrentTextColor());
        assertEquals(dayOf(at(0, 0, 0)), shadowOf(picker).getResultIntent().getStringExtra("time"));

        // Hands the picker's result to the list as the system would, with result code 1.
        shadowOf(list).receiveResult(opened, 1, shadowOf(picker).getResultIntent());
        // After a date is chosen, a title-side control appears; tapping it later clears the date
        // filter.
        assertEquals(View.VISIBLE, list.findViewById(R.id.title_laft_text).getVisibility());
        // The activity is cycled through pause and resume before the filtered list is checked.
        listing.pause().resume();
        // The first page of the view pager is the unfiltered fragment.
        SubscribeItemFragment all = (SubscribeItemFragment) ((app.adapter.OrderformAdapter) list.viewPager.getAdapter())
                .getItem(0);
        // Filtered to tomorrow, the list shows the 11:00 and 10:00 reservations, newest first.
        // Clearing the filter adds the day-after reservation in front.
        waitFor(() -> names(all).equals("[王五, 张三]"));
        click(list, R.id.title_laft_text);
        waitFor(() -> names(all).equals("[李四, 王五, 张三]"));
    }

    @Test
    public void addReservationOnTheOlderForm() throws Exception {
        Map<String, Object> shop = testShop();
        // Adds a staff member to the test shop. Its id is what the stored reservation must carry
        // as its designerId.
        Map<String, Object> staff = backend.insert("UserTO", Backend.map("shopId", shop.get("id"), "empId", "008",
                "realName", "王师傅", "name", "小王", "mobile", "13700000000", "empSerial", "E8"));
        logIn();
        // nothing opens the older tabs that start this form: started as they start it
        SubscribeAddActivity add = launch(SubscribeAddActivity.class);
        // The form is usable only after both the shop's service codes and the available dates have
        // loaded.
        waitFor(() -> add.shopCodes != null && add.appointmentDates != null);
        assertEquals("烫染", text(add, R.id.cb_service_item2));
        click(add, R.id.sub_submit);
        // Submitting with no customer name is refused before anything is sent.
        assertEquals("请输入客户姓名", toast());
        type(add, R.id.et_user_name, "钱七");
        type(add, R.id.et_user_phonenumber, "13922223333");
        // Toggles the any-staff option and both service items, so two services are selected.
        click(add, R.id.cb_any_staff);
        click(add, R.id.cb_service_item1);
        click(add, R.id.cb_service_item2);

        click(add, R.id.sub_select_staff);
        Intent staffPicker = nextStarted(add);
        // Builds the same EmployeeInfo that the staff picker returns in its "info" extra.
        app.bean.EmployeeInfo info = new app.bean.EmployeeInfo();
        info.setId("E8");
        info.setUserId((String) staff.get("id"));
        info.setEmpId("008");
        info.setEmpName("王师傅");
        info.setEmpMobile("13700000000");
        // appointmentDates is cleared so that the wait below can detect that dates were reloaded
        // for the chosen staff member.
        add.appointmentDates = null;
        shadowOf(add).receiveResult(staffPicker, 1, new Intent().putExtra("info", info));
        assertEquals("工号008 王师傅", text(add, R.id.tv_subAdd_servicestaff));
        waitFor(() -> add.appointmentDates != null);
        click(add, R.id.sub_select_time);
        Intent timePicker = nextStarted(add);
        // pickTime builds the time picker's result for 10:30.
        shadowOf(add).receiveResult(timePicker, 1, app.newui.ReserveTest.pickTime(timePicker, "10:30"));
        click(add, R.id.sub_submit);
        waitFor(() -> "预约成功".equals(toast()));
        // A successful submit finishes the form with result code 1.
        assertEquals(1, shadowOf(add).getResultCode());

        Map<String, Object> stored = backend.first("Reserve", "userRealName", "钱七");
        // userSex is stored as 1 even though the test never sets it.
        assertEquals(1, stored.get("userSex"));
        assertEquals(staff.get("id"), stored.get("designerId"));
        // The stored time is tomorrow at 10:30, the first loaded date combined with the picked
        // time.
        assertEquals(at(0, 10, 30), stored.get("reserveDate"));
        assertEquals("[剪发, 烫染]", app.newui.ReserveTest.proNames(stored.get("projectTypes")));
    }
}
