/*
 * Robolectric tests that drive the shop settings screen end to end and check both what it shows
 * and what it saves. Each test logs in, opens the settings, and waits for the shop name to appear,
 * which shows the shop data has loaded. It then acts on the screen and compares the text against
 * the shop map from testShop(), which the test reads after the screen saves and finds updated.
 * Screens that the settings start (text input, camera, map picker, address search) are launched by
 * hand from the captured intent. Their results go back with handBackResult, so the order is always
 * capture, launch, act, hand back.
 */
package app.ui.subpage.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.ui.MarkerActivity;
import app.ui.QueryAddressActivity;
import app.ui.subpage.SelectActivity;

import backend.Backend;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Shop settings from the dashboard's shop menu: information, photos, QR code, hours, notice, location. */
public class StoreTest extends JobTest {
    /** A 1x1 PNG, the photo the camera takes. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Each call logs in afresh, so a test can finish one settings screen and open a new one, as
     * the photo test does.
     */
    private StoreManageActivity storeSettings() {
        return openFromDialogMenu(logIn(), R.id.show_new_store, R.id.store_set_btn);
    }

    /** Types text into the input screen the activity started and hands its answer back. */
    private static void answer(Activity from, String text) {
        // The started intent must be taken before the input screen is built, because building from
        // it gives SelectActivity the same extras the real start would.
        Intent select = nextStarted(from);
        SelectActivity input = Robolectric.buildActivity(SelectActivity.class, select).setup().get();
        type(input, R.id.text_ed, text);
        click(input, R.id.order_form_complete);
        // The result reaches the calling activity only through this hand-back; without it the
        // typed text is never saved.
        handBackResult(from, select, input);
    }

    @Test
    public void basicInformationIsLoadedAndSaved() {
        Map<String, Object> shop = testShop();
        StoreManageActivity store = storeSettings();
        // Edits made before the name shows could act on an empty screen, so every test waits for
        // the loaded name first.
        waitFor(() -> "测试美发店".equals(text(store, R.id.basic_store_name)));
        click(store, R.id.basic_store_name_view);
        answer(store, "新店名");
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("新店名", shop.get("name"));
        assertEquals("新店名", text(store, R.id.basic_store_name));
        // Ticking the beauty box adds a second catalog to the hair one the test shop starts with,
        // so the industry line joins both names with a bar and the saved list holds two entries.
        click(store, R.id.chb_meirong);
        waitFor(() -> "美发|美容".equals(text(store, R.id.basic_store_industry)));
        assertEquals(2, ((List<?>) shop.get("catalogs")).size());
    }

    @Test
    public void photoTakenForASlotIsUploadedAndShowsAgainOnReturn() throws Exception {
        // Storage is marked mounted before the screen opens; the photo flow below depends on a
        // file output Uri in the camera intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StoreManageActivity store = storeSettings();
        waitFor(() -> "测试美发店".equals(text(store, R.id.basic_store_name)));
        // Slot c is stored with index "2", so the slots count from zero: a is 0, b is 1 and c is
        // 2.
        click(store, R.id.basic_img_c);
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        Intent camera = nextStarted(store);
        // The test plays the camera: it writes the PNG to the file the app asked for and returns
        // RESULT_OK with no data. This shows the app reads the photo from its own output Uri, not
        // from the result intent.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(photo.getPath()).toPath(), PNG);
        shadowOf(store).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "修改成功".equals(toast()));
        List<?> images = (List<?>) testShop().get("images");
        Map<?, ?> image = (Map<?, ?>) images.get(0);
        assertEquals("2", image.get("index"));
        // The upload is stored under the same key as the image url, and its bytes equal the PNG,
        // so the photo went up unchanged.
        assertArrayEquals(PNG, (byte[]) backend.first("Upload", "key", image.get("url")).get("data"));

        // Reopening a fresh settings screen proves the slot is filled from the saved shop, not
        // from the finished activity.
        store.finish();
        StoreManageActivity again = storeSettings();
        ImageView slot = again.findViewById(R.id.basic_img_c);
        waitFor(() -> slot.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void shopIsSharedAndItsQrCodeHoldsTheShopLink() throws Exception {
        // The same link is expected twice: as the share target and as the QR code's content.
        String link = "http://m.salon-share.example/html/findShopDetail.html?isShare=1&id="
                + testShopId();
        StoreManageActivity store = storeSettings();
        waitFor(() -> "测试美发店".equals(text(store, R.id.basic_store_name)));
        click(store, R.id.ll_save);
        // OnekeyShare.lastShown holds the share sheet last shown, so its parameters can be read
        // without a real share.
        Platform.ShareParams shared = OnekeyShare.lastShown.getShareParams();
        assertEquals(link, shared.getUrl());
        assertEquals("测试美发店", shared.getText());

        Activity code = open(store, R.id.tv_shop_info);
        // The QR screen's content view has the image as its first child.
        ImageView qr = (ImageView) ((ViewGroup) code.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed a luminance source and hybrid binarizer, and the QR reader
        // decodes them. A match proves the picture itself encodes the link, not just some text on
        // screen.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void businessHoursIntervalAndOpenStatusAreSaved() {
        Map<String, Object> shop = testShop();
        StoreManageActivity store = storeSettings();
        // Tabs are taken by position: 0 basic information, 1 business hours, 2 notice.
        store.tabHost.setCurrentTab(1);
        // The test shop opens with a 30 minute interval and a 09:00 start.
        waitFor(() -> "30分钟".equals(text(store, R.id.business_order_interval)));
        assertEquals("09:00", text(store, R.id.Started_booking_time));

        click(store, R.id.business_business_time_view);
        pickHoursInDialog("10:00", "20:30");
        waitFor(() -> "20:30".equals(text(store, R.id.End_booking_time)));
        assertEquals("10:00", text(store, R.id.Started_booking_time));

        click(store, R.id.business_order_interval_view);
        // Item 1 of the interval list is the 60 minute choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "60分钟".equals(text(store, R.id.business_order_interval)));

        click(store, R.id.business_business_state);
        // Waiting on the status field means this toggle's save has arrived. The interval and start
        // time asserted next were stored before it.
        waitFor(() -> "0".equals(Backend.str(((Map<?, ?>) shop.get("reserveInfo")).get("status"))));
        Map<?, ?> info = (Map<?, ?>) shop.get("reserveInfo");
        assertEquals(60, Backend.num(info.get("interval")), 0);
        // startTime is stored as a number, and formatTime turns it back into 10:00. This keeps the
        // check independent of the stored unit.
        assertEquals("10:00", BusinessSetFragment.formatTime((long) Backend.num(info.get("startTime"))));
        assertFalse(((CheckBox) store.findViewById(R.id.business_business_state)).isChecked());
    }

    @Test
    public void activityNoticeIsLoadedAndSaved() {
        Map<String, Object> shop = testShop();
        shop.put("notice", "新店开业");
        StoreManageActivity store = storeSettings();
        store.tabHost.setCurrentTab(2);
        // The notice view does not exist until its tab is shown, so the lookup is null-checked
        // before reading it.
        waitFor(() -> store.findViewById(R.id.notic) != null && "新店开业".equals(text(store, R.id.notic)));
        type(store, R.id.notic, "周末烫染八折");
        click(store, R.id.post_notic);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("周末烫染八折", shop.get("notice"));
    }

    @Test
    public void locationIsPickedOnTheMapAndBySearchingAnAddress() {
        // REGISTERED is a static list that persists between tests. It is cleared before adding the
        // only two places this test expects.
        PoiItem.REGISTERED.clear();
        PoiItem.REGISTERED.add(new PoiItem(new LatLonPoint(31.19, 121.43), "徐家汇", "肇嘉浜路1111号", "徐汇区", "021"));
        PoiItem.REGISTERED.add(new PoiItem(new LatLonPoint(31.23, 121.47), "人民广场", "人民大道120号", "黄浦区", "021"));
        Map<String, Object> shop = testShop();
        shop.put("loc", Backend.map("lat", 31.2, "lng", 121.44));
        StoreManageActivity store = storeSettings();
        // The position line starts with the latitude, so 31.2 from the seeded location shows as
        // X:31.2.
        waitFor(() -> text(store, R.id.basic_store_positioning).startsWith("X:31.2"));
        click(store, R.id.basic_store_positioning_view);
        Intent pick = nextStarted(store);
        MarkerActivity marker = launch(pick);

        MapView map = marker.findViewById(R.id.map);
        // A short drag of 10 by 5 pixels moves the map, after which the field shows the first
        // place's district and address joined.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 105, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 105, 0));
        waitFor(() -> "徐汇区肇嘉浜路1111号".equals(text(marker, R.id.mark_edit_text)));

        // The map's last child is the search button, as the started intent's keyword (the first
        // place's name) shows.
        map.getChildAt(map.getChildCount() - 1).performClick();
        Intent query = nextStarted(marker);
        assertEquals("徐家汇", query.getStringExtra("keyWord"));
        QueryAddressActivity search = launch(query);
        type(search, R.id.keyword, "人民");
        ((TextView) search.findViewById(R.id.keyword)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.client_list)).getRefreshableView();
        // One item besides the header and footer views means the keyword matched only the second
        // place.
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 1 + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("人民广场", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // The search result goes back to the map first, then the map result to the settings,
        // matching the order the screens were started.
        handBackResult(marker, query, search);
        assertEquals("黄浦区人民大道120号", text(marker, R.id.mark_edit_text));

        click(marker, R.id.mark_edit_confirm);
        handBackResult(store, pick, marker);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("黄浦区人民大道120号", shop.get("address"));
        // The shop's location is replaced by the chosen place's coordinates.
        assertEquals(Backend.map("lat", 31.23, "lng", 121.47), shop.get("loc"));
    }

    @Test
    public void emptyNoticeAndEndBeforeStartShowTheAppsMessagesAndSaveNothing() {
        Map<String, Object> shop = testShop();
        StoreManageActivity store = storeSettings();
        store.tabHost.setCurrentTab(1);
        waitFor(() -> "30分钟".equals(text(store, R.id.business_order_interval)));
        click(store, R.id.business_business_time_view);
        pickHoursInDialog("18:00", "10:00");
        // An end time earlier than the start is refused with a toast instead of a save.
        waitFor(() -> "结束时间不能大于开始时间".equals(toast()));

        store.tabHost.setCurrentTab(2);
        waitFor(() -> store.findViewById(R.id.notic) != null);
        click(store, R.id.post_notic);
        assertEquals("请输入公告内容", toast());
        // Neither field is set, so both refused inputs left the shop unchanged.
        assertEquals(null, shop.get("reserveInfo"));
        assertEquals(null, shop.get("notice"));
    }
}
