/*
 * Robolectric tests drive the shop's project and product catalog screens against the backend
 * field, checking both what the screens show and the rows they store. Each test seeds ShopCode
 * categories or brands and ShopProjectBean or ShopGood rows through the private helpers, opens the
 * catalog from the dashboard menu, then polls the UI with waitFor before asserting. Projects and
 * products go through the same steps: list by tab and search, add with a picked photo, edit on a
 * details screen through editor screens and a camera photo, and delete, which sets status to "0".
 * Photo steps first wait until the screen's upload token, read by reflection from BaseActivity, is
 * non-empty, and uploads are read back from the Upload table by key.
 */
package app.ui.subpage.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.JobTest;
import app.ui.BaseActivity;
import app.ui.subpage.SelectActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Service projects and products: browse, add, edit, delete. */
public class CatalogTest extends JobTest {

    /**
     * Inserts a ShopCode row for the test shop; the tests pass kind "proj" for a project category
     * and "good" for a product brand. The returned row's "id" is what project() and product()
     * store as shopCodeId.
     */
    private Map<String, Object> code(String kind, String name) {
        return backend.insert("ShopCode", Backend.map("kind", kind, "shopSerial", testShopId(), "name", name));
    }

    /**
     * Stores an active project (status "1") under the given category and copies the category's
     * name into "name". The details tests put extra fields on this returned map before opening the
     * screen and later read the saved edits back from it.
     */
    private Map<String, Object> project(Map<String, Object> type, String no, String name, double price) {
        return backend.insert("ShopProjectBean", Backend.map("shopSerial", testShopId(), "shopCodeId", type.get("id"),
                "name", type.get("name"), "projNo", no, "projName", name, "projPrice", price, "status", "1"));
    }

    /** Signs in, then opens 项目产品 from the dashboard's shop menu. */
    private ProjectManageActivity openCatalog() {
        // Taps the show_new_store button on the logged-in dashboard, then project_btn in the menu
        // it opens.
        return openFromDialogMenu(logIn(), R.id.show_new_store, R.id.project_btn);
    }

    private static ProjectFragment projects(ProjectManageActivity a) {
        // The projects tab is looked up by its tag; the products tab uses "产品设置" in openProducts.
        return (ProjectFragment) a.getSupportFragmentManager().findFragmentByTag("项目设置");
    }

    /** The texts of one view in each row of a list (or child of a container), as shown. */
    private static List<String> rows(View container, int id) {
        // The container must be a ViewGroup, such as a ListView or LinearLayout, or the cast
        // fails.
        ViewGroup list = (ViewGroup) container;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            // Children without the view are skipped. With one project the list has a header child
            // at 0 and the row at 1, so this returns one text; that is why the tests tap
            // getChildAt(1) for the first row.
            if (cell != null) out.add(((TextView) cell).getText().toString());
        }
        return out;
    }

    private static List<String> shownProjects(ProjectFragment f) {
        // pageFragments is indexed by the pager's current item, so this reads whichever tab is
        // showing; item 0 is the "全部" tab.
        ProjectformItemFragment page = (ProjectformItemFragment) f.pageFragments.get(f.viewPager.getCurrentItem());
        return rows(page.listView, R.id.project_name);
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

        // Waits until the pages exist and all three rows have loaded on the first tab, which lists
        // every category in insertion order.
        waitFor(() -> f.pageFragments != null && shownProjects(f).size() == 3);
        // Titles are the all-tab followed by each "proj" category in the order it was inserted.
        assertEquals(List.of("全部", "剪发", "烫染"), f.pageTitles);
        assertEquals(List.of("男士精剪", "日式烫发", "女士精剪"), shownProjects(f));

        // Tab 1 is the first category; the wait on requesting keeps the check off a list that has
        // not yet been reloaded.
        f.viewPager.setCurrentItem(1);
        ProjectformItemFragment cutPage = (ProjectformItemFragment) f.pageFragments.get(1);
        waitFor(() -> !cutPage.requesting && shownProjects(f).equals(List.of("男士精剪", "女士精剪")));

        // The search runs inside the current category tab, so "女士" on the 剪发 tab leaves one row.
        type(catalog, R.id.project_search_tex, "女士");
        click(catalog, R.id.project_search);
        waitFor(() -> shownProjects(f).equals(List.of("女士精剪")));
        // The list formats the price with a currency sign and two decimals: 68 becomes "￥68.00".
        assertEquals(List.of("￥68.00"), rows(cutPage.listView, R.id.project_price));
    }

    @Test
    public void addingAProjectWithAPhotoStoresIt() throws Exception {
        ProjectManageActivity catalog = openCatalog();
        // No category is seeded here; the test waits for the eight codes the screen loads before
        // tapping the dyeing icon.
        ChooseClassificationActivity choose = open(catalog, R.id.add_project_iv);
        waitFor(() -> choose.shopCodes.size() == 8);
        click(choose, R.id.Dyeing_hot_iv);
        // nextStarted returns the intent the category screen started, and launch builds the add
        // screen from it, so the category text comes from that intent's extras.
        Intent addIntent = nextStarted(choose);
        AddProjectActivity add = launch(addIntent);
        assertEquals("烫染", text(add, R.id.classification_ed));

        File photo = photo("perm.png", 40, 30);
        pick(add, R.id.basic_view, photo);
        // The pick is done only once the upload has finished and the screen holds the image name.
        waitFor(() -> add.uploadedImageName != null);

        type(add, R.id.Serial_number_ed, "T02");
        type(add, R.id.the_name_ed, "数码烫");
        type(add, R.id.price_ed, "388");
        ((CheckBox) add.findViewById(R.id.big_work)).setChecked(true);
        type(add, R.id.big_The_discount, "30");
        click(add, R.id.add_project_button);
        // The screen finishes only after a successful save, so the toast is checked afterwards.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        Map<String, Object> row = backend.first("ShopProjectBean", "projNo", "T02");
        assertEquals("数码烫", row.get("projName"));
        assertEquals(388.0, row.get("projPrice"));
        assertEquals("烫染", row.get("name"));
        assertEquals(backend.first("ShopCode", "name", "烫染").get("id"), row.get("shopCodeId"));
        // The ratio is stored as a fraction with the role name and flag "1": 30 becomes workDed
        // 0.3.
        assertEquals(List.of(Backend.map("workName", "大工", "workDed", 0.3, "flag", "1")), row.get("shopProjDed"));
        // The stored image name carries a "_0," suffix; uploaded() strips it to find the Upload
        // row, and equal bytes show the photo went up unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), uploaded(row.get("prjoImgName"))));

        // the category screen passes the add on to the list with the category's code
        shadowOf(choose).receiveResult(addIntent, 1, null);
        assertTrue(choose.isFinishing());
        assertEquals(2, shadowOf(choose).getResultCode());
    }

    @Test
    public void projectDetailsShowThePhotoAndSaveEdits() throws Exception {
        Map<String, Object> cut = code("proj", "剪发");
        // Writes a 50x40 PNG and stores its bytes in Upload under "old.png".
        storeUploadedPhoto("old.png", 50, 40);
        Map<String, Object> stored = project(cut, "J01", "男士精剪", 48);
        // "old.png_0," is the name form uploaded() strips back to "old.png"; setting it on the
        // returned row makes the project point at that upload.
        stored.put("prjoImgName", "old.png_0,");
        stored.put("shopProjDed", List.of(Backend.map("workName", "大工", "workDed", 0.3, "flag", "1")));
        ProjectManageActivity catalog = openCatalog();
        ProjectFragment f = projects(catalog);
        waitFor(() -> f.pageFragments != null && shownProjects(f).size() == 1);
        ((ProjectformItemFragment) f.pageFragments.get(0)).listView.getChildAt(1).findViewById(R.id.sd).performClick();
        ProjectDetailsActivity details = launch(nextStarted(catalog));

        waitFor(() -> "男士精剪".equals(text(details, R.id.The_name)));
        // The details screen shows the price with two decimals and no currency sign, unlike the
        // list.
        assertEquals("48.00", text(details, R.id.The_price));
        assertEquals("大工", text(details, R.id.The_workname));
        // A loaded width of 50 shows the stored 50x40 upload is displayed.
        waitForPhotoWidth(details.basicImgA, 50);

        // name through the text editor
        enterText(details, R.id.name_layout, "男士造型剪");
        // the ratio through ChangeForceActivity
        changeRatio(details, R.id.project_item_view, "40");
        // The ratio is shown as a percentage: 40 becomes "40%".
        assertEquals(List.of("40%"), rows(details.findViewById(R.id.project_item_view), R.id.The_discount));
        // a new photo from the camera replaces the first one
        replacePhotoWithCamera(details, details.basicImgA);
        // The camera photo adds a second Upload row and the image name no longer starts with the
        // old key.
        waitFor(() -> backend.table("Upload").size() == 2 && !Backend.str(stored.get("prjoImgName")).startsWith("old"));

        click(details, R.id.complete);
        // Edits reach the stored row only after the complete button, so both the toast and the new
        // name are awaited.
        waitFor(() -> "保存成功".equals(toast()) && "男士造型剪".equals(stored.get("projName")));
        // The role keeps its name and flag; only the ratio changes, from 0.3 to 0.4.
        assertEquals(List.of(Backend.map("workName", "大工", "workDed", 0.4, "flag", "1")), stored.get("shopProjDed"));
        // Width 32 comes from the 32x32 camera photo, so the saved name now points at the new
        // upload.
        assertEquals(32, ImageIO.read(new ByteArrayInputStream(uploaded(stored.get("prjoImgName")))).getWidth());
    }

    @Test
    public void deletingAProjectRowTakesItOutOfTheList() {
        Map<String, Object> cut = code("proj", "剪发");
        Map<String, Object> gone = project(cut, "J01", "男士精剪", 48);
        project(cut, "J02", "女士精剪", 68);
        ProjectFragment f = projects(openCatalog());
        waitFor(() -> f.pageFragments != null && shownProjects(f).size() == 2);
        ((ProjectformItemFragment) f.pageFragments.get(0)).listView.getChildAt(1).findViewById(R.id.delect_bt).performClick();
        waitFor(() -> "成功".equals(toast()) && shownProjects(f).equals(List.of("女士精剪")));
        // Deleting keeps the row and sets its status to "0"; exactly one row is still active.
        assertEquals("0", gone.get("status"));
        assertEquals(1, backend.find("ShopProjectBean", r -> "1".equals(r.get("status"))).size());
    }

    private Map<String, Object> product(Map<String, Object> brand, String no, String name, double price) {
        // Same shape as project(), with the good-prefixed fields of ShopGood.
        return backend.insert("ShopGood", Backend.map("shopSerial", testShopId(), "shopCodeId", brand.get("id"),
                "name", brand.get("name"), "goodNo", no, "goodName", name, "goodPrice", price, "status", "1"));
    }

    /** The products tab of 项目产品. */
    private ProductFragment openProducts(ProjectManageActivity catalog) {
        // Tab 1 holds the products; idling the main looper lets the tab switch attach its fragment
        // before the tag lookup.
        catalog.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (ProductFragment) catalog.getSupportFragmentManager().findFragmentByTag("产品设置");
    }

    private static List<String> shownProducts(ProductFragment f) {
        // fragments is indexed like pageFragments, with item 0 listing every brand.
        ProductfromItemFargment page = (ProductfromItemFargment) f.fragments.get(f.viewPager.getCurrentItem());
        return rows(page.listView, R.id.product_name);
    }

    @Test
    public void productsAreListedByBrandAndSearched() {
        Map<String, Object> loreal = code("good", "欧莱雅");
        Map<String, Object> shiseido = code("good", "资生堂");
        product(loreal, "P01", "护发精油", 120);
        product(shiseido, "P02", "洗发水", 98);
        product(shiseido, "P03", "护发素", 88);
        ProjectManageActivity catalog = openCatalog();
        ProductFragment f = openProducts(catalog);

        waitFor(() -> f.fragments != null && shownProducts(f).size() == 3);
        // Titles are the all-tab followed by each "good" brand in insertion order.
        assertEquals(List.of("全部", "欧莱雅", "资生堂"), f.tabTitles);
        // the brand picker jumps to a brand's tab
        click(catalog, R.id.product_subscribe_select_date);
        waitFor(() -> f.popupWindow != null && f.popupWindow.isShowing());
        GridView brands = f.popupWindow.getContentView().findViewById(R.id.gridview);
        // The grid has no all-tab entry, so grid position 1, the second brand, maps to pager item
        // 2.
        brands.performItemClick(null, 1, 1);
        ProductfromItemFargment page = (ProductfromItemFargment) f.fragments.get(2);
        waitFor(() -> f.viewPager.getCurrentItem() == 2 && !page.requestRunning
                && shownProducts(f).equals(List.of("洗发水", "护发素")));

        type(catalog, R.id.product_search_tex, "护发");
        click(catalog, R.id.product_search);
        // Only the current brand's tab is searched: "护发" also matches 护发精油, but that product is
        // under the other brand.
        waitFor(() -> shownProducts(f).equals(List.of("护发素")));
        assertEquals(List.of("￥88.00"), rows(page.listView, R.id.product_price));
    }

    @Test
    public void addingABrandThenAProductWithAPhotoStoresThem() throws Exception {
        ProjectManageActivity catalog = openCatalog();
        openProducts(catalog);
        ChooseTheBrandActivity brands = open(catalog, R.id.add_product_iv);
        // new_brand opens a popup for the brand name; saving it adds a ShopCode row for the test
        // shop.
        brands.findViewById(R.id.new_brand).performClick();
        View popup = brands.popupWindow.getContentView();
        ((TextView) popup.findViewById(R.id.goods_et)).setText("欧莱雅");
        popup.findViewById(R.id.complete_goods).performClick();
        waitFor(() -> rows(brands.brandList, R.id.add_brand_name).equals(List.of("欧莱雅")));
        assertEquals(testShopId(), backend.first("ShopCode", "name", "欧莱雅").get("shopSerial"));

        // Child 1 is the first brand row, as the list has a header child at 0.
        brands.brandList.performItemClick(brands.brandList.getChildAt(1), 1, 0);
        Intent addIntent = nextStarted(brands);
        AddProductActivity add = launch(addIntent);
        assertEquals("欧莱雅", text(add, R.id.good_classification_ed));
        File photo = photo("oil.png", 30, 30);
        pick(add, R.id.good_basic_view, photo);
        // The product screen records the finished upload in imageName rather than
        // uploadedImageName.
        waitFor(() -> add.imageName != null);
        type(add, R.id.good_Serial_number_ed, "P01");
        type(add, R.id.good_the_name_ed, "护发精油");
        type(add, R.id.good_price_ed, "120");
        ((CheckBox) add.findViewById(R.id.good_small_work)).setChecked(true);
        type(add, R.id.small_The_discount, "5");
        click(add, R.id.good_add_project_button);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        Map<String, Object> row = backend.first("ShopGood", "goodNo", "P01");
        assertEquals("护发精油", row.get("goodName"));
        assertEquals(120.0, row.get("goodPrice"));
        assertEquals(backend.first("ShopCode", "name", "欧莱雅").get("id"), row.get("shopCodeId"));
        assertEquals(List.of(Backend.map("workName", "小工", "workDed", 0.05, "flag", "1")), row.get("shopGoodDed"));
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), uploaded(row.get("goodImgName"))));
        // the brand screen passes the add on to the products list
        shadowOf(brands).receiveResult(addIntent, 1, null);
        assertTrue(brands.isFinishing());
        assertEquals(1, shadowOf(brands).getResultCode());
    }

    @Test
    public void productDetailsShowThePhotoAndSaveEdits() throws Exception {
        Map<String, Object> brand = code("good", "欧莱雅");
        // Same setup as the project details test: a 50x40 upload linked through the "_0," name
        // form.
        storeUploadedPhoto("oil.png", 50, 40);
        Map<String, Object> stored = product(brand, "P01", "护发精油", 120);
        stored.put("goodImgName", "oil.png_0,");
        stored.put("shopGoodDed", List.of(Backend.map("workName", "小工", "workDed", 0.05, "flag", "1")));
        ProjectManageActivity catalog = openCatalog();
        ProductFragment f = openProducts(catalog);
        waitFor(() -> f.fragments != null && shownProducts(f).size() == 1);
        ((ProductfromItemFargment) f.fragments.get(0)).listView.getChildAt(1).findViewById(R.id.sd).performClick();
        ProductDetailsActivity details = launch(nextStarted(catalog));

        waitFor(() -> "护发精油".equals(text(details, R.id.product_The_name)));
        assertEquals("欧莱雅", text(details, R.id.product_brand));
        assertEquals("120.00", text(details, R.id.product_The_price));
        assertEquals("小工", text(details, R.id.The_product_workname));
        waitForPhotoWidth(details.basicImageA, 50);

        // The price is edited through the text editor screen like the project name.
        enterText(details, R.id.brand_price_layout, "138");
        // Ticking big_work_cb before typing "10" adds a second role; the existing small-worker
        // ratio stays, giving "5%" and "10%".
        changeRatio(details, R.id.product_type_item_view, "10", R.id.big_work_cb);
        assertEquals(List.of("5%", "10%"), rows(details.findViewById(R.id.product_type_item_view), R.id.The_discount));
        replacePhotoWithCamera(details, details.basicImageA);
        waitFor(() -> backend.table("Upload").size() == 2 && !Backend.str(stored.get("goodImgName")).startsWith("oil"));

        click(details, R.id.product_update);
        // The price is compared through Backend.num so the check does not depend on the stored
        // number's type.
        waitFor(() -> "保存成功".equals(toast()) && 138.0 == Backend.num(stored.get("goodPrice")));
        assertEquals(List.of(Backend.map("workName", "小工", "workDed", 0.05, "flag", "1"),
                Backend.map("workName", "大工", "workDed", 0.1, "flag", "1")), stored.get("shopGoodDed"));
        // Width 32 is the camera photo's, so the saved name points at the new upload.
        assertEquals(32, ImageIO.read(new ByteArrayInputStream(uploaded(stored.get("goodImgName")))).getWidth());
    }

    @Test
    public void deletingAProductRowTakesItOutOfTheList() {
        Map<String, Object> brand = code("good", "欧莱雅");
        product(brand, "P01", "护发精油", 120);
        Map<String, Object> gone = product(brand, "P02", "洗发水", 98);
        ProductFragment f = openProducts(openCatalog());
        waitFor(() -> f.fragments != null && shownProducts(f).size() == 2);
        ((ProductfromItemFargment) f.fragments.get(0)).listView.getChildAt(2).findViewById(R.id.delect_bt_product).performClick();
        waitFor(() -> "删除成功".equals(toast()) && shownProducts(f).equals(List.of("护发精油")));
        assertEquals("0", gone.get("status"));
    }

    @Test
    public void incompleteFormsShowTheAppsMessagesAndStoreNothing() {
        // Logs in without opening the catalog, and launches the add screen directly with the
        // extras it reads for the category text and id.
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);
        AddProjectActivity add = launch(new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class)
                .putExtra("Classification", "剪发").putExtra("brandid", Backend.str(code("proj", "剪发").get("id"))));
        // Each tap stops at the first missing field, in the order number, name, role, then the
        // ticked role's ratio.
        click(add, R.id.add_project_button);
        assertEquals("请输入自定义编号", toast());
        type(add, R.id.Serial_number_ed, "J01");
        click(add, R.id.add_project_button);
        assertEquals("请输入项目或者 产品名称", toast());
        type(add, R.id.the_name_ed, "男士精剪");
        type(add, R.id.price_ed, "48");
        click(add, R.id.add_project_button);
        assertEquals("请至少选择一个工种！", toast());
        ((CheckBox) add.findViewById(R.id.middle_work)).setChecked(true);
        click(add, R.id.add_project_button);
        assertEquals("请填写中工业绩比例！", toast());

        // An empty brand name is rejected before anything is stored.
        ChooseTheBrandActivity brands = launch(ChooseTheBrandActivity.class);
        brands.findViewById(R.id.new_brand).performClick();
        brands.popupWindow.getContentView().findViewById(R.id.complete_goods).performClick();
        assertEquals("品牌名不能为空！", toast());
        assertTrue(backend.table("ShopProjectBean").isEmpty());
        assertTrue(backend.find("ShopCode", c -> "good".equals(c.get("kind"))).isEmpty());
    }

    /** A PNG of the given size in the app's pictures folder. */
    private static File photo(String name, int width, int height) throws Exception {
        // The folder may not exist yet in the test environment, so mkdirs runs before writing.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // The image's pixels are left at their default; only the size matters to the checks.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Stores a PNG of the given size as the stand-in keeps an upload, under this key. */
    private void storeUploadedPhoto(String key, int width, int height) throws Exception {
        // Writes the PNG under the key's name, then stores its bytes in Upload under the same key.
        backend.insert("Upload", Backend.map("key", key, "data", Files.readAllBytes(photo(key, width, height).toPath())));
    }

    /** The bytes uploaded for a stored image name ("key_0,"). */
    private byte[] uploaded(Object imageName) {
        // Strips the suffix to get the Upload key: "old.png_0," becomes "old.png". A missing row
        // makes first() return what get is then called on.
        return (byte[]) backend.first("Upload", "key", Backend.str(imageName).replace("_0,", "")).get("data");
    }

    private static void waitForPhotoWidth(ImageView image, int width) {
        // Polls until an image has been decoded into a BitmapDrawable of the expected width; a
        // placeholder or other drawable keeps it waiting.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
    }

    /** Taps the field, answers the text editor (SelectActivity) it opens with this text. */
    private static void enterText(Activity details, int field, String text) {
        click(details, field);
        Intent edit = nextStarted(details);
        // Fails fast if the field opened something other than the text editor.
        assertEquals(SelectActivity.class.getName(), edit.getComponent().getClassName());
        // Answers with result code 1 and the new text in the "text" extra.
        shadowOf(details).receiveResult(edit, 1, new Intent().putExtra("text", text));
    }

    /** Taps the first staff role of the list, sets its ratio (ticking these boxes first) on the screen it opens. */
    private static void changeRatio(Activity details, int roles, String ratio, int... checkBoxes) {
        ((LinearLayout) details.findViewById(roles)).getChildAt(0).performClick();
        // The screen started by the tap is launched from a parceled copy, so it works on copies of
        // the extras as it would after a real start.
        Intent forceIntent = nextStarted(details);
        Activity force = launch(parceled(forceIntent));
        for (int box : checkBoxes) ((CheckBox) force.findViewById(box)).setChecked(true);
        type(force, R.id.big_The_discount, ratio);
        click(force, R.id.change_workforce_button);
        // The ratio screen's own result code and a parceled copy of its result intent are handed
        // back to the details screen.
        shadowOf(details).receiveResult(forceIntent, shadowOf(force).getResultCode(), parceled(shadowOf(force).getResultIntent()));
    }

    /** Once the screen has its upload token, taps the photo and takes a new one with the camera. */
    private static void replacePhotoWithCamera(Activity details, ImageView photo) throws Exception {
        // Photo taps need the upload token, so the test waits for it first.
        waitFor(() -> !uploadToken(details).isEmpty());
        photo.performClick();
        takePhotoWithCamera(details, 32, 32);
    }

    /**
     * Once the screen has its upload token, taps the first photo slot of the container, picks 图库 and answers the
     * image picker with this photo, through the picker stand-in.
     */
    private static void pick(Activity screen, int slots, File photo) {
        // Same token wait as replacePhotoWithCamera before touching the photo slots.
        waitFor(() -> !uploadToken(screen).isEmpty());
        ((LinearLayout) screen.findViewById(slots)).getChildAt(0).findViewById(R.id.addImg).performClick();
        // The latest dialog is the source chooser the slot opened; img_depot picks the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_depot).performClick();
        Intent pick = nextStarted(screen);
        // The chosen path is put on the pick intent under "select_result" before the picker is
        // created from it.
        pick.putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath())));
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).create().get();
        // handBackResult delivers the picker's result to the screen for the pick intent.
        handBackResult(screen, pick, picker);
    }

    /** The intent as another screen gets it: its extras are copies, as Android parcels them. */
    private static Intent parceled(Intent intent) {
        // Writing then reading the intent through a Parcel gives a copy with fresh extra objects.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position must be rewound to 0 after writing, or reading would start past the data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read out.
        parcel.recycle();
        return copy;
    }

    /** The upload token the screen fetched when it opened. */
    private static String uploadToken(Activity screen) {
        try {
            // uploadToken is a private field declared on BaseActivity, so it is read by
            // reflection; the screen passed in must extend BaseActivity.
            Field f = BaseActivity.class.getDeclaredField("uploadToken");
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field is turned into an AssertionError so the test fails
            // instead of continuing.
            throw new AssertionError(e);
        }
    }
}
