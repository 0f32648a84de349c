package app.ui.subpage.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.ui.login.LoginActivity;
import app.ui.subpage.project.AddProductActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The product brands of the older screens (issue 14): listed and added on the brand screen and the order's brand picker. */
public class OlderBrandTest extends JobTest {

    @Test
    public void brandsAreListedAndAddedWhereTheOlderScreensPickThem() {
        String shopId = Backend.str(backend.first("Shop", "name", "测试美发店").get("id"));
        backend.insert("ShopCode", Backend.map("kind", "good", "shopSerial", shopId, "name", "欧莱雅"));
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        nextStarted(login);

        ChooseTheBrandActivity brands = launch(ChooseTheBrandActivity.class);
        ListView list = brands.findViewById(R.id.obligation_xlist);
        waitFor(() -> rows(list) == 1);
        click(brands, R.id.new_brand);
        TextView name = popup().findViewById(R.id.goods_et);
        popup().findViewById(R.id.complete_goods).performClick();
        assertEquals("品牌名不能为空！", toast());
        name.setText("施华蔻");
        popup().findViewById(R.id.complete_goods).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals("施华蔻", backend.table("ShopCode").get(1).get("name"));
        list.performItemClick(null, 2, 0);
        assertEquals("施华蔻", shadowOf(brands).getNextStartedActivity().getStringExtra("brandname"));

        ChooseGoodsActivity picker = launch(ChooseGoodsActivity.class);
        ListView types = picker.findViewById(R.id.list_view);
        waitFor(() -> rows(types) == 2);
        click(picker, R.id.top_text_tip);
        ((TextView) popup().findViewById(R.id.input)).setText("施华蔻");
        popup().findViewById(R.id.add_good_type_popup_confirm).performClick();
        waitFor(() -> "该品牌已存在".equals(toast()));
        ((TextView) popup().findViewById(R.id.input)).setText("卡诗");
        popup().findViewById(R.id.add_good_type_popup_confirm).performClick();
        waitFor(() -> rows(types) == 3);
        assertEquals(3, backend.table("ShopCode").size());
    }

    private static int rows(ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static android.view.View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
