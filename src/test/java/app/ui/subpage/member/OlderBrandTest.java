/*
 * Checks the brand screen and the goods-type picker against the test backend. A brand stored as a
 * ShopCode of kind "good" shows as one row, and an empty name is refused with a toast. A new name
 * adds both a row and a record, and tapping its row starts a screen with that name. The picker
 * refuses a name that already exists but adds a new one.
 */
package app.ui.subpage.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;

import backend.Backend;

import com.rentelor.beautyorder.R;

import org.junit.Test;

/** The product brands of the older screens: listed and added on the brand screen and the order's brand picker. */
public class OlderBrandTest extends JobTest {

    @Test
    public void brandsAreListedAndAddedWhereTheOlderScreensPickThem() {
        backend.insert("ShopCode", Backend.map("kind", "good", "shopSerial", testShopId(), "name", "欧莱雅"));
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);

        ChooseTheBrandActivity brands = launch(ChooseTheBrandActivity.class);
        ListView list = brands.findViewById(R.id.obligation_xlist);
        waitFor(() -> rows(list) == 1);
        click(brands, R.id.new_brand);
        TextView name = latestPopupWindowContent().findViewById(R.id.goods_et);
        latestPopupWindowContent().findViewById(R.id.complete_goods).performClick();
        assertEquals("品牌名不能为空！", toast());
        name.setText("施华蔻");
        latestPopupWindowContent().findViewById(R.id.complete_goods).performClick();
        // The shown list grows from one row to two, and the new brand becomes record 1, after the
        // seeded one at 0.
        waitFor(() -> rows(list) == 2);
        assertEquals("施华蔻", backend.table("ShopCode").get(1).get("name"));
        // Position 2 counts the list's header entry, so it lands on the second brand, the one just
        // added.
        list.performItemClick(null, 2, 0);
        assertEquals("施华蔻", shadowOf(brands).getNextStartedActivity().getStringExtra("brandname"));

        ChooseGoodsActivity picker = launch(ChooseGoodsActivity.class);
        ListView types = picker.findViewById(R.id.list_view);
        waitFor(() -> rows(types) == 2);
        click(picker, R.id.top_text_tip);
        ((TextView) latestPopupWindowContent().findViewById(R.id.input)).setText("施华蔻");
        latestPopupWindowContent().findViewById(R.id.add_good_type_popup_confirm).performClick();
        waitFor(() -> "该品牌已存在".equals(toast()));
        ((TextView) latestPopupWindowContent().findViewById(R.id.input)).setText("卡诗");
        latestPopupWindowContent().findViewById(R.id.add_good_type_popup_confirm).performClick();
        // Three rows and three records mean the duplicate name added nothing.
        waitFor(() -> rows(types) == 3);
        assertEquals(3, backend.table("ShopCode").size());
    }

    /**
     * Counts only the wrapped adapter's rows, leaving out the list's header and footer views.
     */
    private static int rows(ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
