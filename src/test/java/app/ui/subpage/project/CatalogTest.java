package app.ui.subpage.project;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.ShowActivity;
import app.ui.login.LoginActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Service projects and products: browse, add, edit, delete (issue 10). */
public class CatalogTest extends JobTest {

    private String shop() {
        return Backend.str(backend.first("Shop", "name", "测试美发店").get("id"));
    }

    private Map<String, Object> code(String kind, String name) {
        return backend.insert("ShopCode", Backend.map("kind", kind, "shopSerial", shop(), "name", name));
    }

    private Map<String, Object> project(Map<String, Object> type, String no, String name, double price) {
        return backend.insert("ShopProjectBean", Backend.map("shopSerial", shop(), "shopCodeId", type.get("id"),
                "name", type.get("name"), "projNo", no, "projName", name, "projPrice", price, "status", "1"));
    }

    /** Signs in, then opens 项目产品 from the dashboard's shop menu. */
    private ProjectManageActivity openCatalog() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        ShowActivity dashboard = launch(nextStarted(login));
        click(dashboard, R.id.show_new_store);
        ShadowDialog.getLatestDialog().findViewById(R.id.project_btn).performClick();
        return launch(nextStarted(dashboard));
    }

    private static ProjectFragment projects(ProjectManageActivity a) {
        return (ProjectFragment) a.getSupportFragmentManager().findFragmentByTag("项目设置");
    }

    /** The texts of one column of the list's rows, as shown. */
    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell != null) out.add(((TextView) cell).getText().toString());
        }
        return out;
    }

    private static List<String> shownProjects(ProjectFragment f) {
        ProjectformItemFragment page = (ProjectformItemFragment) f.pageFragments.get(f.viewPager.getCurrentItem());
        return column(page.listView, R.id.project_name);
    }

    @Test
    public void projectsAreListedByCategoryAndSearched() {
        Map<String, Object> cut = code("proj", "剪发");
        Map<String, Object> dye = code("proj", "烫染");
        project(cut, "J01", "男士精剪", 48);
        project(dye, "T01", "日式烫发", 288);
        project(cut, "J02", "女士精剪", 68);
        ProjectManageActivity catalog = openCatalog();
        ProjectFragment f = projects(catalog);

        waitFor(() -> f.pageFragments != null && shownProjects(f).size() == 3);
        assertEquals(List.of("全部", "剪发", "烫染"), f.pageTitles);
        assertEquals(List.of("男士精剪", "日式烫发", "女士精剪"), shownProjects(f));

        f.viewPager.setCurrentItem(1);
        ProjectformItemFragment cutPage = (ProjectformItemFragment) f.pageFragments.get(1);
        waitFor(() -> !cutPage.requesting && shownProjects(f).equals(List.of("男士精剪", "女士精剪")));

        type(catalog, R.id.project_search_tex, "女士");
        click(catalog, R.id.project_search);
        waitFor(() -> shownProjects(f).equals(List.of("女士精剪")));
        assertEquals(List.of("￥68.00"), column(cutPage.listView, R.id.project_price));
    }
}
