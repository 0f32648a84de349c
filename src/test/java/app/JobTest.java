package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.CalendarAdapter;
import app.newui.ShowActivity;
import app.ui.DateSelectorTwoActivity;
import app.ui.login.LoginActivity;
import app.util.ApiUrls;
import app.view.WheelView;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import com.android.volley.RequestQueue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the backend stand-in with its shop owner, waits for Volley's replies, and the steps and
 * readings the job tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    public static final String OWNER_MOBILE = "13800000001";
    public static final String OWNER_PASSWORD = "owner123";
    public static final String SHOP_NAME = "测试美发店";
    protected static final long HOUR = 3600000L;

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.addOwner(OWNER_MOBILE, OWNER_PASSWORD, SHOP_NAME);
    }

    /** Replies to this test's requests must not reach the next test's screens: cancels them and stops the queue. */
    @After
    public void stopRequests() throws Exception {
        RequestQueue queue = app.ui.BeautyApplication.getInstance().getRequestQueue();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /** Idles the main looper until the condition holds (replies arrive on Volley's threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another one and returns the intent. */
    protected static Intent nextStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> c) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** Signs in with this mobile and password on the login screen; returns the intent of the screen it starts. */
    protected static Intent logInAs(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, mobile);
        type(login, R.id.user_pass, password);
        click(login, R.id.login_btn);
        return nextStarted(login);
    }

    /** Signs the shop owner in on the login screen; returns the dashboard that opens. */
    protected static ShowActivity logIn() {
        return launch(logInAs(OWNER_MOBILE, OWNER_PASSWORD));
    }

    /** Taps the view; returns the screen it starts, built and shown. */
    protected static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        return launch(nextStarted(from));
    }

    /** Taps the button that shows a menu dialog, then the menu's entry; returns the screen it starts. */
    protected static <T extends Activity> T openFromDialogMenu(Activity from, int menuButton, int entry) {
        click(from, menuButton);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return launch(nextStarted(from));
    }

    /** Waits until the activity starts another one and returns the class name of that one. */
    protected static String nextStartedClassName(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    /** Hands the result the called screen finished with back to the screen that started it. */
    protected static void handBackResult(Activity caller, Intent started, Activity called) {
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts the user sees in a view and the views within it, each followed by a space. */
    protected static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            String t = ((TextView) view).getText().toString().trim();
            return t.isEmpty() ? "" : t + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The visible texts of the list's rows from one position to another (not included), a line a row. */
    protected static String visibleRows(AbsListView list, int from, int to) {
        StringBuilder out = new StringBuilder();
        for (int i = from; i < to; i++) out.append(visibleTexts(list.getAdapter().getView(i, null, list))).append('\n');
        return out.toString();
    }

    /** Taps a row of a list whose first position is its header (row 0 is the first row below it). */
    protected static void tapRow(ListView list, int row) {
        list.performItemClick(null, row + 1, 0);
    }

    /** The content of the popup window shown last. */
    protected static View latestPopupWindowContent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits for the alert dialog that shows this message and returns it. */
    protected static AlertDialog waitForAlertDialogSaying(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the confirm button of the app's own dialog shown last. */
    protected static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker dialog shown last to this day (month from 0) and confirms it. */
    protected static void pickDateInDialog(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the two wheels of the hours dialog shown last to these times (HH:mm) and confirms it. */
    protected static void pickHoursInDialog(String start, String end) {
        AlertDialog hours = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) hours.findViewById(R.id.start)).setSelectedItem(start);
        ((WheelView) hours.findViewById(R.id.end)).setSelectedItem(end);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps this day of the month the date range picker shows. */
    protected static void tapDayInRangePicker(DateSelectorTwoActivity picker, int day) {
        int position = ((CalendarAdapter) picker.gridView.getAdapter()).getFirstWeekday() + day - 1;
        waitFor(() -> picker.gridView.getChildCount() > position);
        picker.gridView.performItemClick(picker.gridView.getChildAt(position), position, position);
    }

    /**
     * Takes a photo through the photo chooser the screen shows: the camera writes a PNG of this size where the app
     * asked it to, and returns. Returns the camera's intent.
     */
    protected static Intent takePhotoWithCamera(Activity screen, int width, int height) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        Intent camera = nextStarted(screen);
        File file = new File(ApiUrls.cameraImageFullPath);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        return camera;
    }

    /** The day (yyyy-MM-dd) of epoch ms. */
    protected static String dayOf(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    /** The owner's shop as the stand-in holds it. */
    protected Map<String, Object> testShop() {
        return backend.first("Shop", "name", SHOP_NAME);
    }

    protected String testShopId() {
        return Backend.str(testShop().get("id"));
    }

    /** Stores a job role of the test shop with these permission codes. */
    protected Map<String, Object> insertJobRole(String code, String name, String... permissionCodes) {
        return backend.insert("EmpJobs", Backend.map("shopId", testShopId(), "jobCode", code, "jobName", name,
                "authCodes", new ArrayList<>(Arrays.asList(permissionCodes))));
    }

    /** Stores a reservation of the test shop, as the server holds it. */
    protected Map<String, Object> insertReservation(String customerName, int status, long date) {
        return backend.insert("Reserve", Backend.map("shopId", testShop().get("id"), "reserveNo", "R" + customerName,
                "userRealName", customerName, "userMobile", "13900000000", "userSex", 1, "status", status,
                "reserveDate", date, "source", "desktop", "sourceText", "门店"));
    }

    /** The status the stand-in holds for the reservation. */
    protected int reservationStatus(Map<String, Object> reserve) {
        return (int) Backend.num(backend.first("Reserve", "id", reserve.get("id")).get("status"));
    }

    /** Stores an order of the test shop: one 洗剪吹 line of 50, by nobody; more fields (name, value ...) replace those. */
    protected Map<String, Object> insertOrder(String orderNo, String status, String day, Object... fields) {
        Map<String, Object> o = Backend.map("orderNo", orderNo, "status", status, "createDate", day + " 10:00:00",
                "type", "2", "amount", 50.0, "shopSerial", testShop().get("id"),
                "orderService", Arrays.asList(Backend.map("serviceCode", "1", "projName", "洗剪吹", "flag", "1",
                        "goodsNum", 1, "payUnitPrice", 50.0, "orderSeviceEmp", new ArrayList<>())),
                "orderListEmp", new ArrayList<>(), "orderPayAment", new ArrayList<>());
        for (int i = 0; i < fields.length; i += 2) o.put((String) fields[i], fields[i + 1]);
        return backend.insert("DT_Order", o);
    }
}
