/*
 * Tests for the screens reached from the settings menu, each opened by tapping a row of
 * SystemActivity while signed in as the owner. signIn logs in and caches the owner's user id in
 * userId; open() uses that field to sign in only once, and tests compare it with the stored readBy
 * and Feedback thread fields. WebView pages are checked through the shadow's last loaded URL, and
 * backend tables and rows are read back as live maps to confirm what a screen wrote.
 */
package app.ui.subpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.bean.Replys;
import app.newui.SystemActivity;

import backend.Backend;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The settings menu's screens: about us and the terms, message notices, feedback, the payout account. */
public class SettingsTest extends JobTest {

    private String userId;

    private void signIn() {
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);
        // Stores the backend id of the owner's user row for later ownership assertions.
        userId = (String) backend.first("UserTO", "mobile", OWNER_MOBILE).get("id");
    }

    /** Opens the settings menu's row (signed in). */
    private <T extends Activity> T open(int row) {
        // JUnit creates a fresh instance for each test, so userId starts as null. A test that
        // already called signIn skips a second login.
        if (userId == null) signIn();
        return open(launch(SystemActivity.class), row);
    }

    private static String page(Activity a, int id) {
        // Reads the URL the WebView was last asked to load; the page itself is not rendered.
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void aboutUsSharesTheAppCallsServiceAndShowsTheTerms() {
        AboutUsActivity about = open(R.id.system_regard);
        assertEquals("美业前台 V2.3.0", text(about, R.id.abonu_tex));
        click(about, R.id.share_layout);
        // OnekeyShare.lastShown records the last share shown, so its parameters show which link
        // the share button passes.
        assertEquals("http://download.example/app", OnekeyShare.lastShown.getShareParams().getUrl());
        click(about, R.id.Customer_telephone_layout);
        assertEquals("tel:4000000000", nextStarted(about).getDataString());
        // The privacy terms open from the about screen, while the usage terms below open directly
        // from the menu.
        ClauseActivity privacy = open(about, R.id.boka_btn);
        assertEquals("隐私条款", text(privacy, R.id.tv_title));
        assertEquals("https://static.vendor.example/desktopprivatepolicy.html", page(privacy, R.id.clause_wbv));

        ClauseActivity terms = open(R.id.system_agreement);
        assertEquals("使用协议", text(terms, R.id.tv_title));
        assertEquals("https://static.vendor.example/desktoppolicy.html", page(terms, R.id.clause_wbv));
    }

    @Test
    public void messageNoticesListNewestFirstAndOpeningOneMarksItRead() {
        backend.insert("Notice", Backend.map("title", "新功能", "content", "会员卡可以转赠了", "url", "http://m.salonbook.example/n/1"));
        // The notice inserted last is expected as the first row, so notices are listed newest
        // first.
        Map<String, Object> last = backend.insert("Notice", Backend.map("title", "放假", "content", "春节放假安排",
                "url", "http://m.salonbook.example/n/2"));
        UserMessActivity messages = open(R.id.system_message);
        ListView list = messages.listView;
        waitFor(() -> list.getAdapter() != null);
        // Lays out the list's rows so that getChildAt returns them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        assertEquals("放假", ((TextView) list.getChildAt(0).findViewById(R.id.mess_tietle_tx)).getText().toString());
        assertEquals("春节放假安排", ((TextView) list.getChildAt(0).findViewById(R.id.mess_content_tx)).getText().toString());

        shadowOf(list).performItemClick(0);
        UserMessDetailActivity detail = launch(nextStarted(messages));
        assertEquals("http://m.salonbook.example/n/2", page(detail, R.id.webView));
        // Opening a notice adds the owner's id to that stored notice's readBy list. The wait is
        // needed because this happens asynchronously.
        waitFor(() -> List.of(userId).equals(last.get("readBy")));
    }

    @Test
    public void noMessageNoticesSaysSo() {
        // No notices exist, so the screen reports that it has none.
        open(R.id.system_message);
        waitFor(() -> "暂无新消息通知!".equals(toast()));
    }

    @Test
    public void feedbackShowsTheThreadAndSendsANewMessage() {
        signIn();
        // The live Feedback table; index 2 is the message this screen will add.
        List<Map<String, Object>> feedback = backend.table("Feedback");
        backend.insert("Feedback", Backend.map("thread", userId, "from", userId, "content", "预约能提醒吗", "createDate", 1700000000000L));
        backend.insert("Feedback", Backend.map("thread", userId, "from", "service", "content", "下个版本就有", "createDate", 1700000100000L));
        UserAdviseActivity screen = open(R.id.system_advice);
        // A size of 3 means two stored messages plus one leading entry, which is why the sublists
        // start at index 1. Own messages show false and service replies show true.
        waitFor(() -> screen.chatReplies.size() == 3);
        assertEquals("预约能提醒吗/false 下个版本就有/true", thread(screen.chatReplies.subList(1, 3)));

        // An empty message is refused with a toast and nothing is sent.
        type(screen, R.id.commentDetail, "");
        click(screen, R.id.btn_send);
        assertEquals("请输入内容！", toast());
        type(screen, R.id.commentDetail, "会员能导出吗");
        click(screen, R.id.btn_send);
        waitFor(() -> screen.chatReplies.size() == 4);
        assertEquals("会员能导出吗/false", thread(screen.chatReplies.subList(3, 4)));
        // The rendered rows match the reply list, and the new message is stored under the owner's
        // thread.
        assertEquals(List.of("预约能提醒吗", "下个版本就有", "会员能导出吗"), shown(screen.findViewById(R.id.commtList)).subList(1, 4));
        assertEquals("会员能导出吗", feedback.get(2).get("content"));
        assertEquals(userId, feedback.get(2).get("thread"));
    }

    private static List<String> shown(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Inflates each row fresh. Rows without a chat text view are skipped.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_chatcontent);
            if (row != null) out.add(row.getText().toString());
        }
        return out;
    }

    private static String thread(List<Replys> replies) {
        List<String> out = new ArrayList<>();
        // Formats each reply as its content, a slash, then whether it came from the other side.
        for (Replys r : replies) out.add(r.getContent() + "/" + r.isComeMsg());
        return String.join(" ", out);
    }

    @Test
    public void payoutAccountIsSavedOnTheServerAndShownAgain() {
        // A live map of the shop row, so shopAccount written by the save can be read from it.
        Map<String, Object> shop = testShop();
        AccountSettingActivity account = open(R.id.ll_shop_account);
        // Saving with no name is refused.
        click(account, R.id.btn_save);
        assertEquals("请输入姓名", toast());

        // Picks the Alipay option, which decides the key under which the account is stored.
        click(account, R.id.ll_alipay);
        type(account, R.id.et_name, "王芳");
        type(account, R.id.et_account, "wangfang@example.com");
        click(account, R.id.btn_save);
        waitFor(() -> "更新成功".equals(toast()));
        assertEquals(Backend.map("alipayAccount", Backend.map("no", "wangfang@example.com", "name", "王芳")),
                shop.get("shopAccount"));

        // A fresh launch must reload the saved account from the server.
        AccountSettingActivity again = launch(AccountSettingActivity.class);
        waitFor(() -> "王芳".equals(text(again, R.id.et_name)));
        assertEquals("wangfang@example.com", text(again, R.id.et_account));
    }

    @Test
    public void salesPageShowsTheShopsPage() {
        signIn();
        StatisticsActivty sales = launch(StatisticsActivty.class);
        // The sales page URL carries the test shop's id as shopSerial.
        assertEquals("https://m.vendor.example/html/desktop/shopSaleroom.html?shopSerial="
                + testShopId(), page(sales, R.id.statistion_view));
    }
}
