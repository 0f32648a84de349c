/*
 * Checks the staff screens against the backend after a sign-in: listing, adding, approving and
 * dismissing staff, the employee card, commission ratios and works. dashboard(), or testShopId()
 * directly, records the shop id that employee(), applicant(), work() and order() stamp on the
 * records they insert, so it runs before them. Tests keep the maps those inserts return and, after
 * acting on a screen, wait until the stored record shows the change. launchPaged(), pick() and the
 * popup waits idle the main looper, so posted work and replies run before the checks read the
 * screens.
 */
package app.ui.subpage.staff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.bean.EmployeeInfo;
import app.newui.ShowActivity;
import app.util.ApiUrls;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Staff: lists, adding and approving staff, details, commission, works and permissions. */
public class StaffTest extends JobTest {

    /**
     * dashboard() sets this; it stays null until then, and every inserting helper reads it.
     */
    private String shopId;

    private ShowActivity dashboard() {
        return dashboard(OWNER_MOBILE, OWNER_PASSWORD);
    }

    private ShowActivity dashboard(String mobile, String password) {
        shopId = testShopId();
        return launch(logInAs(mobile, password));
    }

    /** Opens an entry of the staff screen's menu (新增员工, 审核员工, 离职员工). */
    private static <T extends Activity> T menu(NewStaffManageActivity staff, int entry) {
        // Opens the dialog menu behind ll_share and taps the entry with the given id, returning
        // the activity that entry starts.
        return openFromDialogMenu(staff, R.id.ll_share, entry);
    }

    private Map<String, Object> employee(String realName, String name, String empId, String mobile, Map<String, Object> job) {
        // The employee is stored with activatedStatus 1 and adminStatus 0, where applicant()
        // stores activatedStatus 0. The job role's id and jobName are copied in as profession.
        Map<String, Object> u = backend.insert("UserTO", Backend.map("shopId", shopId, "mobile", mobile, "password", "pw",
                "realName", realName, "name", name, "empId", empId, "sex", 1, "adminStatus", 0, "activatedStatus", 1,
                "profession", Backend.map("id", job.get("id"), "name", job.get("jobName")),
                "createDate", System.currentTimeMillis()));
        // The insert assigns the id, so empSerial can only be set afterwards, and it ends equal to
        // the record's own id.
        u.put("empSerial", u.get("id"));
        return u;
    }

    /**
     * Starts a screen whose pager pages show what its first reply brings: the pages are laid out before the
     * screen resumes and asks, as they are on a device long before a reply comes.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launchPaged(Intent intent) throws Exception {
        // The activity class comes from the intent's component. create, start, postCreate and
        // visible run here, but resume does not yet.
        ActivityController<T> screen = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).create().start().postCreate(null)
                .visible();
        // Runs posted main-thread work for 100 ms of looper time, so the pager builds its pages
        // before resume makes the first request.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return screen.resume().get();
    }

    /** Picks a row of a popup's list, handing the row's view to the list's listener as a tap does. */
    static void pick(ListView list, int row) {
        // Passing the row's own view means listeners that read the clicked view get it rather than
        // null.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Idling runs whatever the listener posted, such as closing the popup or filling fields,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first job role in the add form's job popup. */
    private static void pickFirstJob(StaffAddActivity add) {
        click(add, R.id.choose_jobs_layout);
        // The popup may not exist when the click returns, so the test waits until it is built and
        // showing.
        waitFor(() -> add.jobsPopupWindow != null && add.jobsPopupWindow.isShowing());
        pick(add.jobsListView, 0);
    }

    @Test
    public void browseStaffFromTheDashboard() {
        ShowActivity dashboard = dashboard();
        employee("李四", "小李", "007", "13900000007", insertJobRole("02", "发型师"));
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ListView list = staff.staffListView.getRefreshableView();
        // There are four adapter rows for two staff; rows 1 and 2 are the owner and 李四.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("店长 (店长) 工号： 001 电话： 13800000001 离职 \n李四 (小李) 发型师 工号： 007 电话： 13900000007 离职 \n",
                visibleRows(list, 1, 3));
    }

    @Test
    public void addAnEmployeeWithAPhoto() throws Exception {
        ShowActivity dashboard = dashboard();
        // The two codes passed become the authCodes of whoever takes this role, as the check below
        // shows.
        Map<String, Object> stylist = insertJobRole("02", "发型师", "0001", "000101");
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        StaffAddActivity add = menu(staff, R.id.manage_staff_add);
        pickFirstJob(add);
        click(add, R.id.staff_img);
        takePhotoWithCamera(add, 4, 4);
        // The captured image is read from the camera path right after the capture, so the upload
        // can be compared byte for byte.
        byte[] photo = Files.readAllBytes(new File(ApiUrls.cameraImageFullPath).toPath());
        type(add, R.id.input_Employee_number, "008");
        type(add, R.id.input_Employee_name, "王五");
        type(add, R.id.input_Employee_nickname, "小王");
        type(add, R.id.input_phone, "13900000008");
        type(add, R.id.input_salary, "3500");
        click(add, R.id.save);
        // Waits for the screen to close before the stored record is read.
        waitFor(add::isFinishing);

        Map<String, Object> added = backend.first("UserTO", "mobile", "13900000008");
        // The salary typed as 3500 is stored as 3500.0; the role name and its two codes come from
        // stylist.
        assertEquals("王五 小王 008 发型师 3500.0 [0001, 000101]", added.get("realName") + " " + added.get("name") + " "
                + added.get("empId") + " " + ((Map<?, ?>) added.get("profession")).get("name") + " " + added.get("salary")
                + " " + added.get("authCodes"));
        // The avatar is a URL under the upload prefix, and stripping the prefix leaves the upload
        // key. The upload record is awaited, because it can be stored after the user record.
        String key = String.valueOf(added.get("avatar")).replace("http://upload.example/upload/", "");
        waitFor(() -> backend.first("Upload", "key", key) != null);
        assertArrayEquals(photo, (byte[]) backend.first("Upload", "key", key).get("data"));
    }

    private Map<String, Object> applicant(String mobile, long applied) {
        // An applicant has only a phone, a password, sex and an application time, with
        // activatedStatus 0 and no name, number or job.
        return backend.insert("UserTO", Backend.map("shopId", shopId, "mobile", mobile, "password", "pw123",
                "sex", 2, "adminStatus", 0, "activatedStatus", 0, "createDate", applied));
    }

    /** The shown page of the applications screen. */
    private static EmployeesToApply applications(ToAuditStaffActivity audit) {
        // Item 0 of the pager adapter is the applications page, whose applyList the tests read.
        return (EmployeesToApply) audit.orderformAdapter.getItem(0);
    }

    @Test
    public void reviewApplicationsAndRejectOne() {
        ShowActivity dashboard = dashboard();
        applicant("13700000001", 1700000000000L);
        // This applicant applied an hour (3,600,000 ms) after the first, and is listed after it.
        Map<String, Object> second = applicant("13700000002", 1700003600000L);
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ToAuditStaffActivity audit = menu(staff, R.id.manage_staff_audit);
        ListView list = applications(audit).applyList;
        waitFor(() -> list.getCount() == 2);
        // Each row shows the phone, the application time as formatted by DataUtils, then the
        // delete and accept buttons.
        assertEquals("13700000001 " + app.util.DataUtils.formatDateTime(1700000000000L) + " 删除 接受 \n"
                + "13700000002 " + app.util.DataUtils.formatDateTime(1700003600000L) + " 删除 接受 \n", visibleRows(list, 0, 2));

        // Deleting the second applicant, confirmed in the dialog, leaves one row and clears that
        // record's shopId.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delect).performClick();
        confirmLatestDialog();
        waitFor(() -> list.getCount() == 1);
        assertEquals("已删除该申请", toast());
        assertEquals(null, second.get("shopId"));
    }

    @Test
    public void approveAnApplicationWithJobAndDetails() throws Exception {
        ShowActivity dashboard = dashboard();
        Map<String, Object> assistant = insertJobRole("03", "助理", "0001", "000102");
        Map<String, Object> applied = applicant("13700000001", 1700000000000L);
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ToAuditStaffActivity audit = menu(staff, R.id.manage_staff_audit);
        ListView list = applications(audit).applyList;
        waitFor(() -> list.getCount() == 1);
        // Accepting, once confirmed, opens the acceptance form with the applicant's phone filled
        // in.
        list.getAdapter().getView(0, null, list).findViewById(R.id.accept).performClick();
        confirmLatestDialog();
        EmployeeAcceptanceApplication accept = launch(nextStarted(audit));
        assertEquals("13700000001", text(accept, R.id.input_phone));
        type(accept, R.id.input_Employee_number, "009");
        type(accept, R.id.input_Employee_name, "赵六");
        type(accept, R.id.input_Employee_nickname, "小赵");
        click(accept, R.id.choose_jobs_layout);
        waitFor(() -> accept.jobPopup != null && accept.jobPopup.isShowing());
        pick((ListView) accept.jobPopupView.findViewById(R.id.jobs_popup_list), 0);
        click(accept, R.id.staff_img);
        takePhotoWithCamera(accept, 4, 4);
        click(accept, R.id.save);
        waitFor(accept::isFinishing);
        assertEquals("添加成功", toast());
        // After saving, the applicant's record has activatedStatus 1, the typed number and names,
        // the role 助理, and that role's two codes.
        assertEquals("1 009 赵六 小赵 助理 [0001, 000102]", applied.get("activatedStatus") + " " + applied.get("empId") + " "
                + applied.get("realName") + " " + applied.get("name") + " "
                + ((Map<?, ?>) applied.get("profession")).get("name") + " " + applied.get("authCodes"));

        // Signing in with the applicant's own phone and password now reaches a dashboard titled
        // with the shop's name.
        assertEquals("测试美发店", text(dashboard("13700000001", "pw123"), R.id.show_title_tex));
    }

    /** The staff page of the staff manager (started as the old main screen's manage tab or a picker starts it). */
    private StaffItemFragment staffPage(StaffManageActivity manage) {
        ShowStaffFragment show = (ShowStaffFragment) manage.getSupportFragmentManager().findFragmentByTag("员工列表");
        // The pager's fragments list is filled only after loading, and page 0 counts as ready only
        // once it holds users.
        waitFor(() -> show.fragments != null && ((StaffItemFragment) show.fragments.get(0)).users.size() > 0);
        return (StaffItemFragment) show.fragments.get(0);
    }

    private static String reserveInfo(Map<String, Object> user) {
        Map<?, ?> r = (Map<?, ?>) user.get("reserveInfo");
        // Returns "" when no reserveInfo is stored; otherwise "status start-end interval", with
        // times formatted by DataUtils.formatTime.
        return r == null ? "" : r.get("status") + " " + app.util.DataUtils.formatTime(((Number) r.get("startTime")).longValue())
                + "-" + app.util.DataUtils.formatTime(((Number) r.get("endTime")).longValue()) + " " + r.get("interval");
    }

    @Test
    public void employeeDetailsSetReservationsAndMarkDeparted() {
        dashboard();
        Map<String, Object> li = employee("李四", "小李", "007", "13900000007", insertJobRole("02", "发型师"));
        StaffManageActivity manage = launch(StaffManageActivity.class);
        StaffItemFragment page = staffPage(manage);
        // Row 2 is 李四, listed after the owner; sd opens his details.
        page.listView.getAdapter().getView(2, null, page.listView).findViewById(R.id.sd).performClick();
        StaffDetailsActivity details = launch(nextStarted(manage));
        // dataLoaded keeps the assertion from running before the details arrive.
        waitFor(() -> details.dataLoaded);
        assertEquals("李四 (小李) 发型师 工号： 007 电话： 13900000007 ", visibleTexts(details.findViewById(R.id.staff_layout)));

        click(details, R.id.staff_details_status);
        // Turning reservations on stores status 1, with start and end both at 08:00.
        waitFor(() -> reserveInfo(li).startsWith("1 08:00-08:00"));
        click(details, R.id.Time_interval_between_layout);
        // The interval list's second entry is stored as 60.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> reserveInfo(li).equals("1 08:00-08:00 60"));
        click(details, R.id.appointment_time_layout);
        pickHoursInDialog("09:30", "18:30");
        // The hours picked in the dialog are stored while the interval of 60 is kept.
        waitFor(() -> reserveInfo(li).equals("1 09:30-18:30 60"));
        assertEquals("修改成功", toast());

        click(details, R.id.tv_save);
        confirmLatestDialog();
        // Saving, once confirmed, marks the employee as left and closes the screen.
        waitFor(() -> Boolean.TRUE.equals(li.get("leave")));
        assertTrue(details.isFinishing());
    }

    @Test
    public void pickAnEmployeeWhoTakesReservations() {
        dashboard();
        Map<String, Object> stylist = insertJobRole("02", "发型师");
        // Only 李四 gets reserveInfo, with status 1 and interval 30.
        employee("李四", "小李", "007", "13900000007", stylist).put("reserveInfo", Backend.map("status", 1, "interval", 30));
        employee("王五", "小王", "008", "13900000008", stylist);
        // as the booking form opens it
        StaffManageActivity pick = launch(new Intent(RuntimeEnvironment.getApplication(), StaffManageActivity.class)
                .putExtra("select", true).putExtra("subscribe", true));
        StaffItemFragment page = staffPage(pick);
        // There are three adapter rows; 李四 is the data row at position 1.
        waitFor(() -> page.listView.getAdapter().getCount() == 3);
        assertTrue(page.listView.isShown());
        assertEquals("李四 (小李) 发型师 工号： 007 电话： 13900000007 离职 \n", visibleRows(page.listView, 1, 2));
        // In this mode tapping sd finishes the screen with the choice instead of opening details.
        page.listView.getAdapter().getView(1, null, page.listView).findViewById(R.id.sd).performClick();
        assertTrue(pick.isFinishing());
        EmployeeInfo info = (EmployeeInfo) shadowOf(pick).getResultIntent().getSerializableExtra("info");
        // The chosen EmployeeInfo carries the staff number, real name and the 30-minute interval
        // from reserveInfo.
        assertEquals("007 李四 30", info.getEmpId() + " " + info.getEmpName() + " " + info.getApptInterval());
    }

    @Test
    public void employeeLeavesAndShowsAmongTheDepartedStaff() {
        ShowActivity dashboard = dashboard();
        Map<String, Object> li = employee("李四", "小李", "007", "13900000007", insertJobRole("02", "发型师"));
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ListView list = staff.staffListView.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 4);
        // delect_bt alone marks 李四 as left; this test confirms no dialog first.
        list.getAdapter().getView(2, null, list).findViewById(R.id.delect_bt).performClick();
        waitFor(() -> Boolean.TRUE.equals(li.get("leave")));

        LeaveActivity departed = menu(staff, R.id.manage_staff_departure);
        // The departed list has three adapter rows, with 李四 at row 1.
        waitFor(() -> departed.listView.getAdapter().getCount() == 3);
        View row = departed.listView.getAdapter().getView(1, null, departed.listView);
        assertEquals("李四 (小李) 发型师 工号： 007 电话： 13900000007 ", visibleTexts(row));
        // The row reacts to a raw ACTION_UP touch made at (0, 0) at time 0, which starts the
        // details screen.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        StaffDetailsActivity details = launch(nextStarted(departed));
        assertEquals("李四", text(details, R.id.staff_news_title));
        click(details, R.id.staff_layout);
        // Departed staff cannot be edited: tapping the profile area only shows this toast.
        assertEquals("离职员工不能修改", toast());
    }

    @Test
    public void employeeWithoutAStaffNumberLeaves() {
        ShowActivity dashboard = dashboard();
        // The employee is stored with a null empId, and leaving must still succeed.
        Map<String, Object> li = employee("李四", "小李", null, "13900000007", insertJobRole("02", "发型师"));
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ListView list = staff.staffListView.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.getAdapter().getView(2, null, list).findViewById(R.id.delect_bt).performClick();
        waitFor(() -> Boolean.TRUE.equals(li.get("leave")));
    }

    private Map<String, Object> work(Map<String, Object> designer, String topic, long made, String... images) {
        java.util.List<Map<String, Object>> urls = new ArrayList<>();
        // Each image name becomes a map whose url is the upload prefix plus the name.
        for (String image : images) urls.add(Backend.map("url", "http://upload.example/upload/" + image));
        return backend.insert("Work", Backend.map("shopId", shopId, "designerId", designer.get("id"), "topic", topic,
                "images", urls, "createDate", made));
    }

    /** An order with one service line worked by the employee. */
    private void order(Map<String, Object> employee) {
        // The order has no amount or date; the line names the employee only by userId, and only
        // the count of orders matters.
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "status", "1", "orderService", Arrays.asList(
                Backend.map("projName", "洗剪吹", "orderSeviceEmp", Arrays.asList(Backend.map("userId", employee.get("id")))))));
    }

    /** From the dashboard's staff list, the card of the employee listed after the owner. */
    private static StaffCardActivity employeeCard(ShowActivity dashboard) throws Exception {
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        ListView list = staff.staffListView.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.getAdapter().getView(2, null, list).findViewById(R.id.sd).performClick();
        // The card is started through launchPaged, so its pages hold the first reply's data.
        return launchPaged(nextStarted(staff));
    }

    @Test
    public void employeeCardShowsSettingsPerformanceAndWorks() throws Exception {
        ShowActivity dashboard = dashboard();
        Map<String, Object> li = employee("李四", "小李", "007", "13900000007", insertJobRole("02", "发型师"));
        order(li);
        order(li);
        backend.insert("Reserve", Backend.map("shopId", shopId, "designerId", li.get("id"), "reserveDate", 1700000000000L));
        work(li, "短发造型", 1700000000000L, "w1.jpg", "w2.jpg");
        StaffCardActivity card = employeeCard(dashboard);
        StaffDetailsFragment settings = (StaffDetailsFragment) card.fragments.get(0);
        waitFor(() -> settings.user != null);
        assertEquals("李四", text(card, R.id.client_name));
        // Before any reserveInfo is stored, the settings page shows that reservations are
        // accepted, that no period is set, and a 30-minute interval.
        assertEquals("昵称 小李 工号 007 岗位 发型师 电话 13900000007 接受预约 预约时段 未设置预约时段 预约间隔 30分钟 ",
                visibleTexts(settings.getView()));
        settings.statusCheck.performClick();
        // Checking the box stores status 1, 08:00 to 08:00, keeping the 30-minute interval.
        waitFor(() -> reserveInfo(li).equals("1 08:00-08:00 30"));

        click(card, R.id.client_rad_b);
        StaffPerforFragment performance = (StaffPerforFragment) card.fragments.get(1);
        // The two orders give 服务次数 2, and the one Reserve record gives 预约数量 1.
        waitFor(() -> "2".equals(performance.orderNumberView.getText().toString()));
        assertEquals("服务次数 2 预约数量 1 ", visibleTexts(performance.getView()));

        click(card, R.id.client_rad_c);
        StaffWorksFragment works = (StaffWorksFragment) card.fragments.get(2);
        // worksAdapter exists only after loading; it holds 李四's one work.
        waitFor(() -> works.worksAdapter != null && works.worksAdapter.getCount() == 1);
        works.worksGrid.getRefreshableView().performItemClick(null, 0, 0);
        Intent shown = nextStarted(card);
        // The tapped work passes its topic as the title and its image URLs in stored order.
        assertEquals("短发造型 [http://upload.example/upload/w1.jpg, http://upload.example/upload/w2.jpg]",
                shown.getStringExtra("title") + " " + shown.getStringArrayListExtra("urls"));
    }

    @Test
    public void editAnEmployeesProfileFromTheCard() throws Exception {
        ShowActivity dashboard = dashboard();
        insertJobRole("02", "发型师");
        insertJobRole("03", "助理", "0001", "000102");
        // 李四 starts as 发型师; 助理, inserted second, is picked at row 1 below.
        Map<String, Object> li = employee("李四", "小李", "007", "13900000007", backend.first("EmpJobs", "jobName", "发型师"));
        StaffCardActivity card = employeeCard(dashboard);
        waitFor(() -> card.userTO != null);
        ModifyTheStaffInfoActivity edit = open(card, R.id.client_datum);
        waitFor(() -> "李四".equals(text(edit, R.id.modify_input_Employee_name)));
        // The number and phone fields show their values but are disabled.
        assertEquals("007 13900000007 发型师 false false", text(edit, R.id.modify_input_Employee_number) + " "
                + text(edit, R.id.modify_input_phone) + " " + text(edit, R.id.jobs) + " "
                + edit.findViewById(R.id.modify_input_Employee_number).isEnabled() + " "
                + edit.findViewById(R.id.modify_input_phone).isEnabled());
        type(edit, R.id.modify_input_Employee_name, "李思");
        click(edit, R.id.jobs_layout);
        waitFor(() -> edit.jobPopup != null && edit.jobPopup.isShowing());
        // Row 1 is 助理, whose codes become authCodes after saving.
        pick(edit.jobListView, 1);
        click(edit, R.id.modify_staff_img);
        takePhotoWithCamera(edit, 4, 4);
        click(edit, R.id.modify_save);
        waitFor(edit::isFinishing);
        assertEquals("李思 助理 [0001, 000102]", li.get("realName") + " "
                + ((Map<?, ?>) li.get("profession")).get("name") + " " + li.get("authCodes"));
        assertTrue(String.valueOf(li.get("avatar")).startsWith("http://upload.example/upload/"));
    }

    @Test
    public void firstSignInAsksForTheProfile() {
        shopId = testShopId();
        insertJobRole("02", "发型师");
        // The newcomer has no number, names or profession, so signing in opens the profile form.
        Map<String, Object> newcomer = backend.insert("UserTO", Backend.map("shopId", shopId, "mobile", "13900000009",
                "password", "pw9", "sex", 2, "adminStatus", 0, "activatedStatus", 1));
        newcomer.put("empSerial", newcomer.get("id"));
        ShowActivity dashboard = dashboard("13900000009", "pw9");
        ModifyTheStaffInfoActivity profile = launch(nextStarted(dashboard));
        waitFor(() -> "13900000009".equals(text(profile, R.id.modify_input_phone)));
        type(profile, R.id.modify_input_Employee_number, "010");
        type(profile, R.id.modify_input_Employee_name, "钱七");
        type(profile, R.id.modify_input_Employee_nickname, "小钱");
        click(profile, R.id.modify_save);
        // Save is refused while no job is set, though the other fields are filled.
        assertEquals("请设置员工岗位", toast());
        click(profile, R.id.jobs_layout);
        waitFor(() -> profile.jobPopup != null && profile.jobPopup.isShowing());
        pick(profile.jobListView, 0);
        click(profile, R.id.modify_save);
        // Saving starts the welcome screen, updates the record, and caches the number under
        // "empNo".
        assertEquals("app.ui.WelcomeActivity", nextStarted(profile).getComponent().getClassName());
        assertEquals("010 钱七 小钱 发型师", newcomer.get("empId") + " " + newcomer.get("realName") + " "
                + newcomer.get("name") + " " + ((Map<?, ?>) newcomer.get("profession")).get("name"));
        assertEquals("010", profile.prefs.getString("empNo", ""));
    }

    private double ratio(String payTypeCode) {
        // Reads the first DT_PayTypeDed row for this shop and code. It throws
        // IndexOutOfBoundsException when there is none, and ClassCastException when payTypeDed is
        // not a Double.
        return (Double) backend.find("DT_PayTypeDed", p -> shopId.equals(p.get("shopId"))
                && payTypeCode.equals(p.get("payTypeCode"))).get(0).get("payTypeDed");
    }

    @Test
    public void setTheCommissionPerPaymentMethod() {
        ShowActivity dashboard = dashboard();
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        StaffPaymentActivity payment = open(staff, R.id.results_distribution_bt);
        waitFor(() -> payment.payTypes != null);
        // All five payment methods start at 100 %.
        assertEquals("返回 业绩分配 卡付 100 % 现金支付 100 % 银行卡 100 % 经理签单 100 % 签单挂账 100 % ",
                visibleTexts(payment.findViewById(android.R.id.content)));
        click(payment, R.id.cash_ratio);
        ((TextView) payment.popupView.findViewById(R.id.goods_et)).setText("85");
        payment.popupView.findViewById(R.id.complete_goods).performClick();
        // Entering 85 in the cash field stores 0.85 for code 102, while the field shows 85.
        waitFor(() -> ratio("102") == 0.85);
        assertEquals("85", text(payment, R.id.cash_ratio));

        // the same ratios on the staff manager's 业绩分配 tab
        StaffManageActivity manage = launch(StaffManageActivity.class);
        // Tab 1 of the staff manager is 业绩分配; idling lets its fragment attach before it is looked
        // up by tag.
        manage.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        SetPaymentFragment tab = (SetPaymentFragment) manage.getSupportFragmentManager().findFragmentByTag("业绩分配");
        // The tab reads the ratio stored above, so it shows 85; its bank field edits code 103,
        // where 90 is stored as 0.9.
        waitFor(() -> "85".equals(tab.cashRatio.getText().toString()));
        tab.bankRatio.performClick();
        tab.goodsEditText.setText("90");
        tab.popupView.findViewById(R.id.complete_goods).performClick();
        waitFor(() -> ratio("103") == 0.9);
    }

    @Test
    public void browseTheShopsWorksAndViewOnesPhotos() throws Exception {
        ShowActivity dashboard = dashboard();
        Map<String, Object> stylist = insertJobRole("02", "发型师");
        Map<String, Object> li = employee("李四", "小李", "007", "13900000007", stylist);
        Map<String, Object> wang = employee("王五", "小王", "008", "13900000008", stylist);
        work(li, "短发造型", 1700000000000L, "w1.jpg");
        work(wang, "烫染", 1700000100000L, "w2.jpg", "w3.jpg");
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        StoreWorksActivity works = open(staff, R.id.staff_works_bt);
        LatestWorksFragment latest = (LatestWorksFragment) ((FragmentPagerAdapter) works.viewPager.getAdapter()).getItem(0);
        AllWorksFragment all = (AllWorksFragment) ((FragmentPagerAdapter) works.viewPager.getAdapter()).getItem(1);
        // Page 0 holds the latest works and page 1 all works; each lists both works.
        waitFor(() -> latest.adapter.getCount() == 2 && all.adapter.getCount() == 2);
        GridView grid = latest.worksGrid.getRefreshableView();
        // The latest works come newest first, so 王五's later work (1700000100000) precedes 李四's.
        assertEquals("小王 008 \n小李 007 \n", visibleRows(grid, 0, 2));

        click(works, R.id.strore_rag_b);
        all.worksGrid.getRefreshableView().performItemClick(null, 0, 0);
        // Item 0 of all works is 烫染 with two images, giving two thumbnails in the scroll view and
        // two pager pages.
        WorkDeailsActivity photos = launch(nextStarted(works));
        assertEquals("烫染 小王作品", text(photos, R.id.show_title_tex) + " " + text(photos, R.id.work_author_name));
        assertEquals(2, ((ViewGroup) photos.findViewById(R.id.work_scr_view)).getChildCount());
        assertEquals(2, photos.imagePager.getAdapter().getCount());
    }

    @Test
    public void addingAnEmployeeChecksTheFormAndShowsTheServersRefusal() {
        ShowActivity dashboard = dashboard();
        insertJobRole("02", "发型师");
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        StaffAddActivity add = menu(staff, R.id.manage_staff_add);
        click(add, R.id.save);
        // Each save reports only the first failing check, in this order: number, job, nickname,
        // phone format, salary format. So the short phone typed early is reported only after the
        // nickname.
        assertEquals("请输入员工编号", toast());
        type(add, R.id.input_Employee_number, "008");
        type(add, R.id.input_Employee_name, "王五");
        type(add, R.id.input_phone, "12345");
        click(add, R.id.save);
        assertEquals("请选择岗位", toast());
        pickFirstJob(add);
        click(add, R.id.save);
        assertEquals("请输入员工昵称", toast());
        type(add, R.id.input_Employee_nickname, "小王");
        click(add, R.id.save);
        assertEquals("手机号格式不正确", toast());
        type(add, R.id.input_phone, "13900000008");
        type(add, R.id.input_salary, ".");
        click(add, R.id.save);
        // A lone "." is refused as a salary, and the form stays open.
        assertEquals("工资格式不正确", toast());
        assertFalse(add.isFinishing());
        type(add, R.id.input_salary, "3500");
        // The owner's phone passes the form's checks but the server refuses it as already
        // registered, so the owner stays the only user.
        type(add, R.id.input_phone, OWNER_MOBILE);
        click(add, R.id.save);
        waitFor(() -> "该手机号已注册".equals(toast()));
        assertEquals(1, backend.table("UserTO").size());
    }

    @Test
    public void commissionOverAHundredPercentIsRefused() {
        ShowActivity dashboard = dashboard();
        NewStaffManageActivity staff = open(dashboard, R.id.show_new_staff);
        StaffPaymentActivity payment = open(staff, R.id.results_distribution_bt);
        waitFor(() -> payment.payTypes != null);
        click(payment, R.id.bank_ratio);
        ((TextView) payment.popupView.findViewById(R.id.goods_et)).setText("120");
        payment.popupView.findViewById(R.id.complete_goods).performClick();
        // 120 is refused with a toast; the field still shows 100 and code 103 stays at 1.0.
        assertEquals("业绩不能大于100%", toast());
        assertEquals("100 1.0", text(payment, R.id.bank_ratio) + " " + ratio("103"));
    }
}
