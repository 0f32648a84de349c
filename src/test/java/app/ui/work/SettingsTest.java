package app.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.JobTest;
import app.newui.ShowActivity;

import com.rentelor.beautyorder.R;
import com.two.ui.MipcaActivityCapture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The promotion check from the dashboard's shop menu, with a scanned customer code (issue 4). */
public class SettingsTest extends JobTest {

    @Test
    public void promotionPageLoadsForTheShopAndAgainWithTheScannedCode() {
        ShowActivity dashboard = logIn();
        click(dashboard, R.id.show_new_store);
        ShadowDialog.getLatestDialog().findViewById(R.id.sales_btn).performClick();
        SalesActivity sales = launch(nextStarted(dashboard));
        String page = "http://m.beauty-shop.example/html/activity/pennyShampooCheck/index.html?shopSerial="
                + backend.first("Shop", "name", "测试美发店").get("id");
        WebView web = sales.findViewById(R.id.statistion_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        click(sales, R.id.ll_save);
        Intent scan = nextStarted(sales);
        assertTrue(scan.getBooleanExtra("isSales", false));
        Activity scanner = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent(scan).putExtra("result", "C20240101")).setup().get();
        shadowOf(sales).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(page + "&code=C20240101", shadowOf(web).getLastLoadedUrl());
    }
}
