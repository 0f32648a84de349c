/*
 * Exercises what the signed-in owner reaches from the dashboard. That covers unread notices shown
 * as dialogs, sharing the shop, the rows of the settings screen, the update check, the cashier
 * switch that hides the dashboard's cashier tile, logging out from both settings screens, and the
 * cashier hub's buttons. Each test seeds the fake backend, signs in and taps views by id. settings
 * and started wrap the repeated steps of opening a screen and reading which activity a click
 * started.
 */
package app.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.JobTest;
import app.ui.GuidanceActivity;
import app.ui.fragment.SystemFragment;
import app.ui.login.ForgetPassActivity;
import app.ui.login.LoginActivity;
import app.ui.subpage.AboutUsActivity;
import app.ui.subpage.AccountSettingActivity;
import app.ui.subpage.ClauseActivity;
import app.ui.subpage.UserAdviseActivity;
import app.ui.subpage.UserMessActivity;
import app.ui.subpage.member.MemberManageActivity;
import app.ui.subpage.report.ReportActivity;
import app.ui.work.OpenTheCardActivity;
import app.ui.work.TopUpActivity;

import backend.Backend;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rentelor.beautyorder.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's notices, sharing, the settings menu, the update check, the cashier flag and hub, log out. */
public class SettingsTest extends JobTest {

    /**
     * The dashboard's left_btn opens the settings screen.
     */
    private static SystemActivity settings(ShowActivity dashboard) {
        return open(dashboard, R.id.left_btn);
    }

    /**
     * Clicks the view and returns the class name of the activity it started. It is used where the
     * intent carries no extras worth checking.
     */
    private static String started(android.app.Activity from, int id) {
        click(from, id);
        return nextStartedClassName(from);
    }

    @Test
    public void noticesShowInDialogsAndViewOrGotItMarksThemRead() {
        // The owner's user id is the value each notice's readBy list must end up holding.
        String userId = (String) backend.first("UserTO", "mobile", OWNER_MOBILE).get("id");
        Map<String, Object> first = backend.insert("Notice", Backend.map("title", "新功能", "content", "会员卡可以转赠了",
                "url", "http://m.salonbook.example/notice/1.html"));
        ShowActivity dashboard = logIn();
        // After sign in, the unread notice pops up as a dialog that shows its content and uses its
        // title as the dialog title.
        AlertDialog dialog = waitForAlertDialogSaying("会员卡可以转赠了");
        assertEquals("新功能", shadowOf(dialog).getTitle().toString());
        // The positive button opens the notice's url as the intent data and records the owner in
        // readBy.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://m.salonbook.example/notice/1.html", nextStarted(dashboard).getDataString());
        waitFor(() -> List.of(userId).equals(first.get("readBy")));

        // The second notice has no url. onRefresh fetches notices again, and the negative button
        // alone also marks the notice read.
        Map<String, Object> second = backend.insert("Notice", Backend.map("title", "放假", "content", "春节放假安排"));
        dashboard.onRefresh();
        waitForAlertDialogSaying("春节放假安排").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> List.of(userId).equals(second.get("readBy")));
    }

    @Test
    public void shareSendsTheShopsNameAddressLinkAndImage() {
        Map<String, Object> shop = testShop();
        shop.put("address", "人民路1号");
        shop.put("images", List.of(Backend.map("index", "1", "url", "http://desktop.images.example/shop.jpg")));
        ShowActivity dashboard = logIn();
        // Sharing needs the shop to be loaded first, so the test waits for dashboard.shop.
        waitFor(() -> dashboard.shop != null);
        click(dashboard, R.id.ll_share);
        Platform.ShareParams shared = OnekeyShare.lastShown.getShareParams();
        // Title and text are both the shop name and address joined by one space.
        assertEquals("测试美发店 人民路1号", shared.getTitle());
        assertEquals("测试美发店 人民路1号", shared.getText());
        assertEquals("http://m.salonshare.example/html/findShopDetail.html?isShare=1&id=" + shop.get("id"), shared.getUrl());
        // The shop's image url is sent with a 200 by 200 image query appended after a question
        // mark.
        assertEquals("http://desktop.images.example/shop.jpg?imageView2/1/w/200/h/200", shared.getImageUrl());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SystemActivity settings = settings(logIn());
        // The version line shows V2.3.0, the version the update test treats as the installed one.
        assertEquals("当前版本 V2.3.0", text(settings, R.id.system_presentation_tex));
        assertEquals(AccountSettingActivity.class.getName(), started(settings, R.id.ll_shop_account));
        assertEquals(UserMessActivity.class.getName(), started(settings, R.id.system_message));
        // Change password reuses ForgetPassActivity and sets the isRevamp extra to true.
        click(settings, R.id.system_update_pass);
        Intent pass = nextStarted(settings);
        assertEquals(ForgetPassActivity.class.getName(), pass.getComponent().getClassName());
        assertTrue(pass.getBooleanExtra("isRevamp", false));
        assertEquals(UserAdviseActivity.class.getName(), started(settings, R.id.system_advice));
        assertEquals(AboutUsActivity.class.getName(), started(settings, R.id.system_regard));
        // The agreement row opens ClauseActivity with the clause extra set to 1.
        click(settings, R.id.system_agreement);
        Intent clause = nextStarted(settings);
        assertEquals(ClauseActivity.class.getName(), clause.getComponent().getClassName());
        assertEquals(1, clause.getIntExtra("clause", 0));
        assertEquals(GuidanceActivity.class.getName(), started(settings, R.id.system_presentation));
        // The rating row opens a plain ACTION_VIEW intent.
        click(settings, R.id.system_evaluate);
        assertEquals(Intent.ACTION_VIEW, nextStarted(settings).getAction());
        click(settings, R.id.system_cache);
        assertEquals("清除成功", toast());
    }

    @Test
    public void updateCheckOffersANewVersionOrSaysThisIsTheNewest() {
        // With the backend reporting code 51 and name 2.4.0, signing in shows the update dialog,
        // and its positive button opens the apk download link.
        backend.versionCode = 51;
        backend.versionName = "2.4.0";
        ShowActivity dashboard = logIn();
        waitForAlertDialogSaying("当前版本 V2.3.0，最新版本 V2.4.0").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://download.example/app/beautyorder-2.4.0.apk", nextStarted(dashboard).getDataString());

        // Code 50 and 2.3.0 match the installed version, so the manual check in settings answers
        // with a toast saying this is already the newest version.
        backend.versionCode = 50;
        backend.versionName = "2.3.0";
        SystemActivity settings = settings(dashboard);
        click(settings, R.id.system_detection_versions);
        waitFor(() -> "已经是最新版本 V2.3.0".equals(toast()));
    }

    @Test
    public void cashierSwitchIsStoredAndTheDashboardTileFollowsIt() {
        Map<String, Object> shop = testShop();
        ShowActivity dashboard = logIn();
        SystemActivity settings = settings(dashboard);
        // The switch starts checked. Clicking it stores isCashier 0 on the shop, which is compared
        // as text through Backend.str so that a number or a string both pass.
        assertTrue(settings.collectCheckBox.isChecked());
        click(settings, R.id.collect_money_state);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("0", Backend.str(shop.get("isCashier")));

        // A dashboard launched afresh reads isCashier 0 and makes the cashier tile INVISIBLE once
        // loaded.
        ShowActivity again = launch(ShowActivity.class);
        waitFor(() -> again.findViewById(R.id.show_new_cashiers).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void logOutClearsTheStoredLoginAndOpensLogin() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
        SystemActivity settings = settings(logIn());
        // Signing in stored automatic login as true.
        assertTrue(prefs.getBoolean("automatic", false));
        assertEquals(LoginActivity.class.getName(), started(settings, R.id.tuichu));
        assertTrue(settings.isFinishing());
        // Logging out sets automatic to false and stores empty strings for userId, userPass and
        // shopId. The joined text is empty only if all three are present and empty, because a
        // missing key would add an x.
        assertFalse(prefs.getBoolean("automatic", true));
        assertEquals("", prefs.getString("userId", "x") + prefs.getString("userPass", "x") + prefs.getString("shopId", "x"));

        // the older settings tab does the same
        logIn();
        // SystemFragment is hosted in a plain FragmentActivity, and commitNow attaches it at once
        // so tuichu can be clicked straight away. Logging out there finishes the host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SystemFragment()).commitNow();
        assertEquals(LoginActivity.class.getName(), started(host, R.id.tuichu));
        assertTrue(host.isFinishing());
        assertEquals("", prefs.getString("userId", "x"));
    }

    @Test
    public void cashierHubButtonsOpenTheirScreens() {
        ShowActivity dashboard = logIn();
        WorkbenchActivity hub = open(dashboard, R.id.show_new_cashiers);
        // The hub is titled 收银台, and each of its five buttons starts its own screen.
        assertEquals("收银台", text(hub, R.id.tv_title));
        assertEquals(OrderFragmentActivity.class.getName(), started(hub, R.id.work_but_add_order));
        assertEquals(OpenTheCardActivity.class.getName(), started(hub, R.id.work_but_calorie));
        assertEquals(TopUpActivity.class.getName(), started(hub, R.id.work_but_credit));
        assertEquals(ReportActivity.class.getName(), started(hub, R.id.work_but_statistics));
        assertEquals(MemberManageActivity.class.getName(), started(hub, R.id.work_but_menber));
    }
}
