/*
 * Follows the shop promotion from sign-in to a scan. The dashboard menu opens SalesActivity, whose
 * WebView must load the page for the test shop. The save button then starts a scanner, and the
 * code the scanner returns must reload that page with the code appended.
 */
package app.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.JobTest;

import com.rentelor.beautyorder.R;
import com.two.ui.MipcaActivityCapture;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The promotion check from the dashboard's shop menu, with a scanned customer code. */
public class SettingsTest extends JobTest {

    @Test
    public void promotionPageLoadsForTheShopAndAgainWithTheScannedCode() {
        SalesActivity sales = openFromDialogMenu(logIn(), R.id.show_new_store, R.id.sales_btn);
        String page = "http://m.beauty-shop.example/html/activity/pennyShampooCheck/index.html?shopSerial="
                + testShopId();
        WebView web = sales.findViewById(R.id.statistion_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        click(sales, R.id.ll_save);
        Intent scan = nextStarted(sales);
        assertTrue(scan.getBooleanExtra("isSales", false));
        // The scanner is built from a copy of the started intent, so it sees the isSales flag as
        // well as the added result extra.
        Activity scanner = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent(scan).putExtra("result", "C20240101")).setup().get();
        handBackResult(sales, scan, scanner);
        // The reload keeps the shopSerial query and adds code as a second parameter, which is why
        // the expected URL joins it with an ampersand.
        assertEquals(page + "&code=C20240101", shadowOf(web).getLastLoadedUrl());
    }
}
