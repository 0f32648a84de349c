/*
 * Drives the customer screens end to end against the Backend. Each test seeds customers,
 * reservations and service records, logs the owner in, and walks from the dashboard through the
 * list, summary, details and service screens. It then checks both what the screens show and the
 * records the Backend holds afterwards. The maps backend.insert returns are the stored records, so
 * tests read the app's saved changes straight from them and can change a record before a screen
 * loads it. The list helpers work on PullToRefreshListView, whose adapter puts a pull header
 * before the data rows and a load-more footer after them.
 */
package app.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.bean.Reserve;
import app.util.JsonUtil;

import backend.Backend;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Customers: the list, the summary with its two histories, the details and the service records. */
public class CustomerTest extends JobTest {
    /**
     * One day in milliseconds, used to place reservations and visit dates relative to now.
     */
    private static final long DAY = 86400000L;
    /**
     * Base64 data written to a cache file and handed to the service screen as the picked photo.
     */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * The customer belongs to the owner's test shop; no id is given, and the id the tests read
     * back from the returned map is later passed as customerId.
     */
    private Map<String, Object> customer(String name, String mobile) {
        return backend.insert("CustomerBean", Backend.map("shopId", testShop().get("id"), "name", name, "mobile", mobile,
                "gender", 2, "ageType", 2));
    }

    /** A reservation of the customer served a day ago (r2), and its service record, due for a visit in 6 days. */
    private Map<String, Object> servedReservation(Map<String, Object> c) {
        // visitDate is then + 7 days, that is now + 6 days, which the customer list shows as
        // 6日后需回访; reserveId r2 ties the record to the reservation, and its amount of 120 is the
        // sum the summary shows.
        long then = System.currentTimeMillis() - DAY;
        backend.insert("Reserve", Backend.map("id", "r2", "shopId", c.get("shopId"), "customerId", c.get("id"),
                "status", 5, "reserveDate", then));
        return backend.insert("ConsumeInfo", Backend.map("shopId", c.get("shopId"), "reserveId", "r2",
                "customerId", c.get("id"), "reserveDate", then, "createDate", then, "amount", 120.0,
                "visitStatus", 99, "visitDay", 7, "visitDate", then + 7 * DAY,
                "projectTypes", Arrays.asList(Backend.map("proCode", "3", "proName", "烫染")),
                "emps", Arrays.asList(Backend.map("empId", "001", "realName", "店长"))));
    }

    /** Logs in and opens the customer list from the dashboard's analyse tile. */
    private ClientListActivity customerList() {
        return open(logIn(), R.id.show_new_analyze);
    }

    /** From the customer list, the summary of its only customer opened on the consumption tab. */
    private ClientAnalyzeActivity consumptionTab() {
        // Needs exactly one customer with exactly one service record, or the waits below time out.
        ClientListActivity list = customerList();
        waitFor(() -> rows(list, R.id.client_list) == 1);
        // Taps the row's clent_btn rather than the row itself; the wait below checks only the
        // expense list, so the summary is expected to open on the consumption tab.
        row(list, R.id.client_list, 0).findViewById(R.id.clent_btn).performClick();
        ClientAnalyzeActivity summary = launch(nextStarted(list));
        waitFor(() -> rows(summary, R.id.client_expense_list) == 1);
        return summary;
    }

    private static PullToRefreshListView pull(View root, int listId) {
        return (PullToRefreshListView) root.findViewById(listId);
    }

    /** The row the list shows at index (the list's first row is its pull header, its last the footer). */
    private static View row(PullToRefreshListView pull, int index) {
        ListView list = pull.getRefreshableView();
        // Adapter position 0 is the pull header, so data row index sits at index + 1; getView gets
        // no view to reuse, so the result is a row the adapter fills, not necessarily the one on
        // screen.
        return list.getAdapter().getView(index + 1, null, list);
    }

    private static View row(Activity a, int listId, int index) {
        return row(pull(a.getWindow().getDecorView(), listId), index);
    }

    private static String rowText(Activity a, int listId, int index, int id) {
        return ((TextView) row(a, listId, index).findViewById(id)).getText().toString();
    }

    private static int rows(Activity a, int listId) {
        // Subtracting 2 removes the header and footer: ten customer rows mean an adapter count of
        // 12.
        return pull(a.getWindow().getDecorView(), listId).getRefreshableView().getAdapter().getCount() - 2;
    }

    private static void search(ClientListActivity list, String key) {
        // Typing alone does not search; the editor action with IME_ACTION_SEARCH plays the
        // keyboard's search key.
        type(list, R.id.search_tex, key);
        ((TextView) list.findViewById(R.id.search_tex)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the list's "load more" footer. */
    private static void pullUp(Activity a, int listId) {
        ListView list = pull(a.getWindow().getDecorView(), listId).getRefreshableView();
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    private static AlertDialog nextAlert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Resetting clears the latest alert, so the next call waits for a newly shown dialog
        // instead of returning this one.
        ShadowAlertDialog.reset();
        return dialog;
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseAndSearchCustomers() {
        // %02d pads the counter, giving 13900000001 to 13900000012, so all 12 mobiles differ and
        // none starts with 1371234.
        for (int i = 1; i <= 12; i++) customer("顾客" + i, String.format("139000000%02d", i));
        customer("王芳", "13712345678");
        ClientListActivity list = customerList();

        // The shop has 13 customers but the first load shows only 10 rows.
        waitFor(() -> text(list, R.id.client_list_cont).equals("门店客户数量:13") && rows(list, R.id.client_list) == 10);
        search(list, "顾客");
        // Only the 12 顾客 customers match; once page reaches 2 the first page of results is in, and
        // the footer load below brings the list to 12 rows.
        waitFor(() -> list.page == 2);
        assertEquals("顾客1", rowText(list, R.id.client_list, 0, R.id.client_name));
        pullUp(list, R.id.client_list);
        waitFor(() -> rows(list, R.id.client_list) == 12);
        // A search by mobile prefix finds only 王芳.
        search(list, "1371234");
        waitFor(() -> rows(list, R.id.client_list) == 1);
        assertEquals("王芳", rowText(list, R.id.client_list, 0, R.id.client_name));
    }

    @Test
    public void customerSummaryWithReservationAndConsumptionHistory() {
        Map<String, Object> c = customer("王芳", "13712345678");
        servedReservation(c);
        // r1 is a second reservation, status 1 and due tomorrow, beside the served r2, so the
        // summary counts 2 reservations while the single record's 120 is the sum.
        backend.insert("Reserve", Backend.map("id", "r1", "shopId", c.get("shopId"), "customerId", c.get("id"),
                "status", 1, "reserveDate", System.currentTimeMillis() + DAY,
                "projectTypes", Arrays.asList(Backend.map("proCode", "1", "proName", "剪发"))));
        ClientListActivity list = customerList();
        waitFor(() -> rows(list, R.id.client_list) == 1);
        assertEquals("6日后需回访", rowText(list, R.id.client_list, 0, R.id.client_counsel));
        row(list, R.id.client_list, 0).performClick();
        ClientAnalyzeActivity summary = launch(nextStarted(list));

        waitFor(() -> text(summary, R.id.client_name).equals("王芳") && text(summary, R.id.subsrcice_num).equals("2"));
        assertEquals("120", text(summary, R.id.subsrcice_sum));
        waitFor(() -> rows(summary, R.id.client_record_list) == 2);
        // r1 is listed first as 已接受 with its 剪发 item; r2, whose record has not been visited yet,
        // comes second.
        assertEquals("已接受", rowText(summary, R.id.client_record_list, 0, R.id.service_type_tex));
        assertEquals("剪发", rowText(summary, R.id.client_record_list, 0, R.id.client_subscr_service));
        assertEquals("已完成(未回访)", rowText(summary, R.id.client_record_list, 1, R.id.service_type_tex));

        // client_rad_b moves the pager to page 1, the consumption history.
        click(summary, R.id.client_rad_b);
        assertEquals(1, ((ViewPager) summary.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> rows(summary, R.id.client_expense_list) == 1);
        assertEquals("120", rowText(summary, R.id.client_expense_list, 0, R.id.client_subscr_service_money));
        assertEquals("烫染", rowText(summary, R.id.client_expense_list, 0, R.id.client_subscr_service));
    }

    @Test
    public void reservationHistoryFilter() {
        Map<String, Object> c = customer("王芳", "13712345678");
        servedReservation(c);
        // Here r1 has status 3, so the filter below keeps it and drops the served r2.
        backend.insert("Reserve", Backend.map("id", "r1", "shopId", c.get("shopId"), "customerId", c.get("id"),
                "status", 3, "reserveDate", System.currentTimeMillis() + DAY));
        ClientListActivity list = customerList();
        waitFor(() -> rows(list, R.id.client_list) == 1);
        row(list, R.id.client_list, 0).performClick();
        ClientAnalyzeActivity summary = launch(nextStarted(list));
        waitFor(() -> rows(summary, R.id.client_record_list) == 2);

        click(summary, R.id.service_type);
        ListView items = (ListView) latestPopupWindowContent();
        items.performItemClick(null, 5, 5); // 已取消
        // After the filter one row is left, and both the filter label and that row read 已取消.
        waitFor(() -> rows(summary, R.id.client_record_list) == 1);
        assertEquals("已取消", text(summary, R.id.service_type_tex));
        assertEquals("已取消", rowText(summary, R.id.client_record_list, 0, R.id.service_type_tex));
    }

    @Test
    public void editCustomerDetailsIsSavedAndShownOnReturn() {
        Map<String, Object> c = customer("王芳", "13712345678");
        ClientListActivity list = customerList();
        waitFor(() -> rows(list, R.id.client_list) == 1);
        row(list, R.id.client_list, 0).performClick();
        // Kept as a controller instead of launched, so the test can stop the summary while the
        // details are open and later restart and resume it.
        ActivityController<ClientAnalyzeActivity> summary =
                Robolectric.buildActivity(ClientAnalyzeActivity.class, nextStarted(list)).setup();
        waitFor(() -> text(summary.get(), R.id.client_name).equals("王芳"));
        click(summary.get(), R.id.client_datum);
        ClientDatumActivity details = launch(nextStarted(summary.get()));
        // Stopping the summary now lets restart().resume() below reload it and show the edited
        // name and phone.
        summary.pause().stop();

        waitFor(() -> text(details, R.id.datum_name).equals("王芳"));
        // The customer was stored with ageType 2, and the details must show it as 20-30岁.
        assertEquals("20-30岁", text(details, R.id.datum_age));
        type(details, R.id.datum_name, "王芳芳");
        type(details, R.id.datum_phone, "13712340000");
        click(details, R.id.client_type_c);
        click(details, R.id.client_update_btn);
        // Saving finishes the details screen; the new name and the positions list ["3"] from
        // client_type_c land in the stored record c.
        waitFor(details::isFinishing);
        assertEquals("王芳芳", c.get("name"));
        assertEquals(Arrays.asList("3"), c.get("positions"));

        summary.restart().resume();
        waitFor(() -> text(summary.get(), R.id.client_name).equals("王芳芳"));
        assertEquals("13712340000", text(summary.get(), R.id.client_phone));
    }

    @Test
    public void leavingEditedDetailsAsksToSave() {
        Map<String, Object> c = customer("王芳", "13712345678");
        // Called only to log in; the details screen is then launched directly with the customer's
        // id.
        customerList();
        ClientDatumActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), ClientDatumActivity.class)
                .putExtra("customerId", (String) c.get("id")));
        waitFor(() -> text(details, R.id.datum_name).equals("王芳"));
        type(details, R.id.datum_name, "王小芳");
        click(details, R.id.ll_return);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保存刚才编辑的内容？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // The negative button leaves without saving: the screen finishes and the stored name stays
        // 王芳.
        ask.findViewById(R.id.negativeButton).performClick();
        assertEquals(true, details.isFinishing());
        assertEquals("王芳", c.get("name"));
    }

    @Test
    public void openDetailsOfCustomerWithoutAgeType() {
        Map<String, Object> c = customer("王芳", "13712345678");
        // Changed after insert but before any screen loads it, since c is the stored record;
        // positions ["2"] must tick client_type_b.
        c.put("ageType", 0);
        c.put("description", "对染发过敏");
        c.put("positions", Arrays.asList("2"));
        customerList();
        ClientDatumActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), ClientDatumActivity.class)
                .putExtra("customerId", (String) c.get("id")));
        waitFor(() -> text(details, R.id.datum_name).equals("王芳"));
        assertEquals("对染发过敏", text(details, R.id.client_remark));
        assertTrue(((CheckBox) details.findViewById(R.id.client_type_b)).isChecked());
    }

    @Test
    public void viewServiceRecordAndLogTheVisit() {
        Map<String, Object> record = servedReservation(customer("王芳", "13712345678"));
        ClientAnalyzeActivity summary = consumptionTab();
        row(summary, R.id.client_expense_list, 0).performClick();
        ClientConsumeDetailActivity detail = launch(nextStarted(summary));

        waitFor(() -> text(detail, R.id.consume_money).equals("¥120"));
        assertEquals("烫染", text(detail, R.id.consume_project));
        assertEquals("店长(001)", text(detail, R.id.consume_staff));
        type(detail, R.id.client_results_record, "客户满意");
        click(detail, R.id.accomplish_return_btn);
        // Saving without an evaluation is refused with a toast and leaves visitStatus at 99.
        assertEquals("请选择服务评价", toast());
        assertEquals(99, (int) Backend.num(record.get("visitStatus")));
        click(detail, R.id.consume_evaluate_rad_a);
        click(detail, R.id.accomplish_return_btn);
        waitFor(detail::isFinishing);
        // With evaluation a chosen, visitStatus goes from 99 to 98, assess becomes 1 and the typed
        // text is stored as visitResult.
        assertEquals(98, (int) Backend.num(record.get("visitStatus")));
        assertEquals(1, (int) Backend.num(record.get("assess")));
        assertEquals("客户满意", record.get("visitResult"));
    }

    @Test
    public void recordServiceForReservationWithStaffTagsAndPhoto() throws Exception {
        Map<String, Object> c = customer("王芳", "13712345678");
        Map<String, Object> reserve = backend.insert("Reserve", Backend.map("id", "r1", "shopId", c.get("shopId"),
                "userMobile", "13712345678", "userRealName", "王芳", "status", 1, "reserveDate",
                System.currentTimeMillis(), "projectTypes", Arrays.asList(Backend.map("proCode", "1", "proName", "剪发"))));
        customerList();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png");
        // The file is written so the picker result below can name a real path.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        // As the reservation's details screen (SubscribeDetailsActivity, 添加服务) starts it.
        ServiceDetailsActivity service = launch(new Intent(RuntimeEnvironment.getApplication(),
                ServiceDetailsActivity.class).putExtra("id", "r1").putExtra("add", true)
                .putExtra("info", JsonUtil.fromJson(Backend.GSON.toJson(reserve), Reserve.class)));
        // The screen fills from the Reserve extra, built from the stored record's JSON through
        // Backend.GSON and JsonUtil; the name showing means it has loaded.
        waitFor(() -> text(service, R.id.client_name).equals("王芳"));

        click(service, R.id.accomplish_service_btn);
        // Without staff the save is refused with a toast.
        assertEquals("请选择服务员工", toast());
        click(service, R.id.service_project);
        AlertDialog tags = nextAlert();
        // The tag at dialog row 1 is added to the reservation's own item, so the saved
        // projectTypes has 护理 at index 1.
        row(pull(tags.getWindow().getDecorView(), R.id.popup_list), 1).performClick(); // 护理
        confirm(tags);
        click(service, R.id.service_staff);
        AlertDialog staff = nextAlert();
        row(pull(staff.getWindow().getDecorView(), R.id.popup_list), 0).performClick(); // 店长
        confirm(staff);
        assertEquals("店长(001)", text(service, R.id.service_staff_tex));
        type(service, R.id.service_money, "150");
        // service_rad_return_a gives the visitDay of 3 checked below.
        click(service, R.id.service_rad_return_a);
        click(service, R.id.service_img_a);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_depot).performClick();
        // The picker's result carries the cached file's path under select_result.
        shadowOf(service).receiveResult(nextStarted(service), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The save waits until the screen has set consumePhotos from the picked file.
        waitFor(() -> service.consumeInfo.getConsumePhotos() != null);
        click(service, R.id.accomplish_service_btn);
        waitFor(service::isFinishing);

        Map<String, Object> record = backend.first("ConsumeInfo", "reserveId", "r1");
        assertEquals(150.0, Backend.num(record.get("amount")), 0);
        assertEquals(3, (int) Backend.num(record.get("visitDay")));
        assertEquals(c.get("id"), record.get("customerId"));
        assertEquals("护理", ((Map<?, ?>) ((List<?>) record.get("projectTypes")).get(1)).get("proName"));
        assertEquals("001", ((Map<?, ?>) ((List<?>) record.get("emps")).get(0)).get("empId"));
        Map<?, ?> saved = (Map<?, ?>) ((List<?>) record.get("consumePhotos")).get(0);
        // The saved photo's url equals the key of the first entry in the Backend's Upload table,
        // so the file was uploaded before the record was saved.
        assertEquals(backend.table("Upload").get(0).get("key"), saved.get("url"));
    }

    @Test
    public void editServiceRecordFromItsDetail() {
        Map<String, Object> record = servedReservation(customer("王芳", "13712345678"));
        ClientAnalyzeActivity summary = consumptionTab();
        row(summary, R.id.client_expense_list, 0).performClick();
        ClientConsumeDetailActivity detail = launch(nextStarted(summary));
        // 编辑 on tv_save means the record has loaded; ll_save then opens the service screen, whose
        // button reads 保存服务 for an existing record.
        waitFor(() -> text(detail, R.id.tv_save).equals("编辑"));
        ServiceDetailsActivity service = open(detail, R.id.ll_save);

        waitFor(() -> text(service, R.id.service_money).equals("120") && text(service, R.id.client_name).equals("王芳"));
        assertEquals("保存服务", text(service, R.id.accomplish_service_btn));
        type(service, R.id.service_money, "");
        click(service, R.id.accomplish_service_btn);
        // An empty amount is refused with this toast.
        assertEquals("请输入金额", toast());
        type(service, R.id.service_money, "180");
        // service_rad_return_d leads to visitStatus 97 and a cleared visitDate in the stored
        // record.
        click(service, R.id.service_rad_return_d);
        click(service, R.id.accomplish_service_btn);
        waitFor(service::isFinishing);
        assertEquals(180.0, Backend.num(record.get("amount")), 0);
        assertEquals(97, (int) Backend.num(record.get("visitStatus")));
        assertNull(record.get("visitDate"));
    }

    @Test
    public void callCustomerFromList() {
        customer("王芳", "13712345678");
        ClientListActivity list = customerList();
        waitFor(() -> rows(list, R.id.client_list) == 1);

        // The dial button asks first, with the mobile number as the confirm dialog's message.
        row(list, R.id.client_list, 0).findViewById(R.id.client_dial_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("13712345678", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positiveButton).performClick();
        // Read without waiting, as the positive button starts the dial intent during the click.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712345678", dial.getDataString());
    }
}
