/*
 * Seeds two reservations for now and one order with status "1", pay amount 88.5 and today's date
 * for the test shop, then signs in. It checks the shop's title on the dashboard, waits until the
 * reservation chart's newest point reaches 2 and the turnover chart's reaches 88.5, and checks
 * that a push token is stored under the owner's mobile.
 */
package app.newui;

import static org.junit.Assert.assertEquals;

import app.JobTest;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The dashboard after signing in: shop, the two trend charts and the push token. */
public class DashboardTest extends JobTest {

    @Test
    public void dashboardShowsShopTrendsAndBindsPushToken() {
        Map<String, Object> shop = testShop();
        String today = dayOf(System.currentTimeMillis());
        backend.insert("Reserve", Backend.map("shopId", shop.get("id"), "reserveDate", System.currentTimeMillis()));
        backend.insert("Reserve", Backend.map("shopId", shop.get("id"), "reserveDate", System.currentTimeMillis()));
        backend.insert("DT_Order", Backend.map("shopSerial", shop.get("id"), "status", "1", "payAmount", 88.5,
                "createDate", today + " 10:00:00"));

        ShowActivity dashboard = logIn();

        assertEquals("测试美发店", text(dashboard, R.id.show_title_tex));
        waitFor(() -> lastPoint(dashboard.trendChart) == 2.0 && lastPoint(dashboard.turnoverChart) == 88.5);
        waitFor(() -> !backend.table("PushToken").isEmpty());
        assertEquals(OWNER_MOBILE, backend.table("PushToken").get(0).get("phone"));
    }

    /**
     * Reads the newest point of the chart's first series. An empty series gives -1, which matches
     * neither 2.0 nor 88.5, so the wait above keeps polling until the chart has data.
     */
    private static double lastPoint(app.view.SubscribeChartView chart) {
        b.b.a.ae line = (b.b.a.ae) chart.a().get(0);
        List<b.b.a.w> points = line.series().get(0).a();
        return points.isEmpty() ? -1 : points.get(points.size() - 1).b;
    }
}
