package app.ui.subpage.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import app.JobTest;
import app.newui.ShowActivity;
import app.ui.login.LoginActivity;
import app.ui.subpage.SelectActivity;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Shop settings from the dashboard's shop menu: information, photos, QR code, hours, notice, location (issue 12). */
public class StoreTest extends JobTest {
    /** A 1x1 PNG, the photo the camera takes. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private StoreManageActivity storeSettings() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        ShowActivity dashboard = launch(nextStarted(login));
        click(dashboard, R.id.show_new_store);
        ShadowDialog.getLatestDialog().findViewById(R.id.store_set_btn).performClick();
        return launch(nextStarted(dashboard));
    }

    /** Types text into the input screen the activity started and hands its answer back. */
    private static void answer(Activity from, String text) {
        Intent select = nextStarted(from);
        SelectActivity input = Robolectric.buildActivity(SelectActivity.class, select).setup().get();
        type(input, R.id.text_ed, text);
        click(input, R.id.order_form_complete);
        shadowOf(from).receiveResult(select, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    @Test
    public void basicInformationIsLoadedAndSaved() {
        Map<String, Object> shop = backend.first("Shop", "name", "测试美发店");
        StoreManageActivity store = storeSettings();
        waitFor(() -> "测试美发店".equals(text(store, R.id.basic_store_name)));
        click(store, R.id.basic_store_name_view);
        answer(store, "新店名");
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("新店名", shop.get("name"));
        assertEquals("新店名", text(store, R.id.basic_store_name));
    }

    @Test
    public void photoTakenForASlotIsUploadedAndShowsAgainOnReturn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StoreManageActivity store = storeSettings();
        waitFor(() -> "测试美发店".equals(text(store, R.id.basic_store_name)));
        click(store, R.id.basic_img_c);
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        Intent camera = nextStarted(store);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(photo.getPath()).toPath(), PNG);
        shadowOf(store).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "修改成功".equals(toast()));
        List<?> images = (List<?>) backend.first("Shop", "name", "测试美发店").get("images");
        Map<?, ?> image = (Map<?, ?>) images.get(0);
        assertEquals("2", image.get("index"));
        assertArrayEquals(PNG, (byte[]) backend.first("Upload", "key", image.get("url")).get("data"));

        store.finish();
        StoreManageActivity again = storeSettings();
        ImageView slot = again.findViewById(R.id.basic_img_c);
        waitFor(() -> slot.getDrawable() instanceof BitmapDrawable);
    }
}
