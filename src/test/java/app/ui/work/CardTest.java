/*
 * Robolectric tests of prepaid card work from the cashier hub: opening a card, topping up,
 * repaying credit, and browsing card and recharge records. Seeding helpers write templates,
 * members, cards and consume records into the in-memory backend under shopId. Because hub() sets
 * shopId, it must run before any of them. The maps they return are the stored rows, so a later put
 * changes what the screens load, and the app's saves show up in them. Screens are driven by hand:
 * the started intent is captured, its activity launched and used, and the result handed back,
 * innermost screen first.
 */
package app.ui.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.ShowActivity;
import app.newui.WorkbenchActivity;
import app.ui.AuthManager;
import app.ui.subpage.member.MemberDetailsActivity;
import app.ui.subpage.member.MemberNewActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;

/** Opening a prepaid card, topping it up, repaying credit and the card records, from the cashier hub. */
public class CardTest extends JobTest {

    /**
     * Set by hub() and used by each seeding helper; it is null until hub() runs.
     */
    private String shopId;

    /** Signs in and goes dashboard, cashier hub (once the user's rights are loaded). */
    private WorkbenchActivity hub() {
        shopId = testShopId();
        ShowActivity dashboard = logIn();
        // AuthManager.userAuthList is static, so this wait checks a flag shared by all screens
        // rather than one activity.
        waitFor(() -> AuthManager.userAuthList != null);
        return open(dashboard, R.id.show_new_cashiers);
    }

    /**
     * Type 2 shows as 实物卡 and type 1 as 电子卡, and the period is shown in months. openLimit is the
     * opening price: 1000.0 shows as ￥1000.0 on the card and as a ￥1000 total. Discount is fixed
     * at 0.9, and the recharge and gift limits are zero.
     */
    private Map<String, Object> templet(String name, int type, int period, double openLimit) {
        return backend.insert("RechargeCardTempletBean", Backend.map("shopId", shopId, "name", name, "type", type,
                "period", period, "discount", 0.9, "openLimit", openLimit, "rechargeLimit", 0.0,
                "largessLimit", 0.0, "largessOpen", 0, "usable", 1));
    }

    /** Taps the button, picks the only row of the list on the screen it opens and hands the pick back. */
    private static void pickTheOnlyRow(Activity screen, int button, int list) {
        click(screen, button);
        Intent toPick = nextStarted(screen);
        Activity picker = launch(toPick);
        ListView rows = picker.findViewById(list);
        // The wait on a count of 3 ties this helper to lists with one data row, as its name says.
        // With more rows the wait would not succeed.
        waitFor(() -> rows.getCount() == 3);
        tapRow(rows, 0);
        handBackResult(screen, toPick, picker);
    }

    /** Adds a sales person on the screen through AddSaler and SelectSalerActivity (the shop owner, emp 001). */
    private void addSaler(Activity screen, String sales) {
        // The sales person comes from the staff list on AddSaler, and the typed figure is that
        // person's sales amount. One saved person adds one row to the sale list.
        click(screen, R.id.addoptions_set);
        Intent toAdd = nextStarted(screen);
        AddSaler add = launch(toAdd);
        pickTheOnlyRow(add, R.id.relativeLayout1, R.id.Staff_listView);
        type(add, R.id.xiaoshoue_tx, sales);
        click(add, R.id.addvote_savevote);
        handBackResult(screen, toAdd, add);
    }

    @Test
    public void openACardForANewCustomerPaidInCash() {
        WorkbenchActivity hub = hub();
        Map<String, Object> gold = templet("金卡", 2, 12, 1000.0);
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        type(open, R.id.input_phone, "13512345678");
        // After the phone is typed, the screen looks it up. For a number with no member, the query
        // dialog closes and the static useCard flag is false, so the test waits for that before
        // filling in the name.
        waitFor(() -> !OpenTheCardActivity.useCard && !open.memberQueryDialog.isShowing());
        type(open, R.id.input_member_name, "王五");
        // One tap on the sex control gives 男, as the success screen shows.
        click(open, R.id.sex_status);

        pickTheOnlyRow(open, R.id.card_type, R.id.prepaid_phone_card);
        // The four fields read name, card type, opening price and period, taken from the picked
        // template.
        assertEquals("金卡 实物卡 ￥1000.0 12 个月", text(open, R.id.cardname_tx) + " " + text(open, R.id.cardtype_name)
                + " " + text(open, R.id.cardjine_tx) + " " + text(open, R.id.cardnian_tx));
        type(open, R.id.cardnumber_tx, "A0001");
        addSaler(open, "1000");
        click(open, R.id.cash_pay_iv);

        PayActivity pay = open(open, R.id.pay_btn);
        assertEquals("开卡结账", text(pay, R.id.tv_title));
        // The pay screen drops the decimal that the card screen shows for the same amount.
        assertEquals("总计: ￥1000", text(pay, R.id.all));
        type(pay, R.id.cash_Accounts_receivable, "1000");
        OpenTheCardSuccessfulActivity done = open(pay, R.id.Confirm_receipt_btn);

        assertEquals("办卡成功", text(done, R.id.tv_title));
        assertEquals("王五 男 13512345678", text(done, R.id.huiyuan_name_tx) + " " + text(done, R.id.huiyuan_sex) + " "
                + text(done, R.id.huiyuan_phoneNumber));
        assertEquals("金卡 实物卡 A0001 ￥1000.0", text(done, R.id.card_title) + " " + text(done, R.id.card_type) + " "
                + text(done, R.id.vv_period_of_validity) + " " + text(done, R.id.yue_tx));
        // The single sale row is the one sales person added above.
        assertEquals(1, ((ListView) done.findViewById(R.id.Sale_listview)).getCount());
        Map<String, Object> card = backend.first("RechargeCardRecordBean", "cardSerial", "A0001");
        // The opening created a member row with the typed mobile and linked the card to it and to
        // the picked template.
        assertEquals(backend.first("LeaguerBean", "mobile", "13512345678").get("id"), card.get("memberId"));
        assertEquals(gold.get("id"), card.get("templetId"));
    }

    @Test
    public void openACardFromATemplateWhoseOpeningAmountHasCents() {
        WorkbenchActivity hub = hub();
        member("赵六", "13612345678");
        templet("银卡", 1, 0, 100.05);
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        type(open, R.id.input_phone, "13612345678");
        waitFor(() -> text(open, R.id.input_member_name).equals("赵六"));
        pickTheOnlyRow(open, R.id.card_type, R.id.prepaid_phone_card);
        addSaler(open, "100.05");
        click(open, R.id.cash_pay_iv);
        PayActivity pay = open(open, R.id.pay_btn);
        // A price with cents, 100.05, stays exact through the total and into the stored balance,
        // so amounts are not rounded to whole yuan.
        assertEquals("总计: ￥100.05", text(pay, R.id.all));
        type(pay, R.id.cash_Accounts_receivable, "100.05");
        open(pay, R.id.Confirm_receipt_btn);
        assertEquals(100.05, backend.first("RechargeCardRecordBean", "shopId", shopId).get("balance"));
    }

    @Test
    public void deleteBothSalesStaffOnTheOpenCardScreen() {
        OpenTheCardActivity open = open(hub(), R.id.work_but_calorie);
        addSaler(open, "100");
        addSaler(open, "200");
        // Deleting needs a long click and then the confirm dialog. After the first delete the
        // second row moves to index 0, so index 0 is used both times.
        open.saleListLayout.getChildAt(0).performLongClick();
        confirmLatestDialog();
        open.saleListLayout.getChildAt(0).performLongClick();
        confirmLatestDialog();
        assertEquals(0, open.saleListLayout.getChildCount());
        // The static employees list is emptied together with the views.
        assertEquals(0, OpenTheCardActivity.employees.size());
    }

    private Map<String, Object> member(String name, String mobile) {
        return backend.insert("LeaguerBean", Backend.map("shopId", shopId, "name", name, "sex", 2,
                "birthDay", "1990-03-05 00:00:00", "mobile", mobile, "createDate", "2024-05-01 10:00:00"));
    }

    /**
     * Type and openLimit are copied from the template and credit starts at 0. Callers put credit
     * or buyDate on the returned row to set up each case.
     */
    private Map<String, Object> card(Map<String, Object> member, Map<String, Object> templet, String serial, double balance) {
        return backend.insert("RechargeCardRecordBean", Backend.map("memberId", member.get("id"), "templetId",
                templet.get("id"), "shopId", shopId, "cardSerial", serial, "type", templet.get("type"), "balance", balance,
                "credit", 0.0, "openLimit", templet.get("openLimit"), "buyDate", "2024-05-01 10:00:00",
                "endDate", "2025-05-01 10:00:00"));
    }

    @Test
    public void topUpOneOfAMembersCardsPaidInCash() {
        WorkbenchActivity hub = hub();
        Map<String, Object> m = member("赵六", "13612345678");
        card(m, templet("金卡", 2, 12, 1000.0), "A0001", 1000.0);
        Map<String, Object> silver = card(m, templet("银卡", 1, 0, 500.0), "E0002", 80.0);
        TopUpActivity topUp = open(hub, R.id.work_but_credit);
        assertEquals("充值", text(topUp, R.id.tv_title));
        type(topUp, R.id.input_phone, "13612345678");
        Intent toCards = nextStarted(topUp);
        CardListSelect cards = launch(toCards);
        ListView rows = cards.findViewById(R.id.CardListSelect_listView);
        assertEquals(2, rows.getCount());
        // Position 1 picks the second card inserted, the 80.0 electronic one.
        rows.performItemClick(null, 1, 0);
        handBackResult(topUp, toCards, cards);
        assertEquals("赵六 银卡 电子卡 ￥80.00", text(topUp, R.id.huiyuan_name_tx) + " " + text(topUp, R.id.cardname_tx)
                + " " + text(topUp, R.id.cardtype_name) + " " + text(topUp, R.id.yue_tx));
        type(topUp, R.id.chongzhi_jine_tx, "500");
        click(topUp, R.id.cash_pay_iv);
        addSaler(topUp, "500");

        PayActivity pay = open(topUp, R.id.pay_btn);
        assertEquals("充值结账", text(pay, R.id.tv_title));
        type(pay, R.id.cash_Accounts_receivable, "500");
        TopUpSuccessfulActivity done = open(pay, R.id.Confirm_receipt_btn);

        assertEquals("充值成功", text(done, R.id.tv_title));
        // The balance shown after the top-up is 80 + 500 = 580.0, next to the ￥500.0 paid in.
        assertEquals("赵六 银卡 电子卡 E0002 ￥580.0 ￥500.0", text(done, R.id.huiyuan_name_tx) + " "
                + text(done, R.id.card_title) + " " + text(done, R.id.card_type) + " " + text(done, R.id.vv_period_of_validity)
                + " " + text(done, R.id.yue_tx) + " " + text(done, R.id.chongzhi_jine_tx));
        assertEquals(580.0, silver.get("balance"));
        // The top-up writes a consume record for the card id with the paid amount as consume.
        assertEquals(500.0, backend.first("CradConsumeRecord", "mcardId", silver.get("id")).get("consume"));
    }

    /** The rows of the list a record screen's tab shows, once the first page is in. */
    private static ListView records(Fragment tab, int rows) {
        // A tab's view is created only after it is shown. Its list counts one header and one
        // footer besides the rows, so rows + 2 means the first page is in.
        waitFor(() -> tab.getView() != null);
        ListView list = tab.getView().findViewById(R.id.infomation_news_exlv);
        waitFor(() -> list.getCount() == rows + 2);
        return list;
    }

    private static String row(ListView list, int row) {
        // Position row + 1 skips the header view.
        View v = list.getAdapter().getView(row + 1, null, list);
        StringBuilder out = new StringBuilder();
        // The five fields are phone, template name, serial, amount and status, joined by spaces.
        for (int id : new int[] {R.id.kaika_phoneNumber, R.id.templetName_tx, R.id.cardSerial_tx, R.id.kaika_jine_tx, R.id.textView2}) {
            out.append(((TextView) v.findViewById(id)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Pays what the repay screen (opened from a record list) shows with this payment, the amount typed on the pay
     * screen, and hands the results back to the list.
     */
    private static void repay(Activity records, Intent toRepay, TopUpActivity repay, int payment, int amountField,
            String amount) {
        // The payment method is chosen before pay_btn, and the amount goes into that method's
        // field on the pay screen. The pay result is handed to the repay screen before the repay
        // result goes to the list, the reverse of the order they were started.
        click(repay, payment);
        click(repay, R.id.pay_btn);
        Intent toPay = nextStarted(repay);
        PayActivity pay = launch(toPay);
        type(pay, amountField, amount);
        click(pay, R.id.Confirm_receipt_btn);
        waitFor(pay::isFinishing);
        assertEquals("还款成功", toast());
        handBackResult(repay, toPay, pay);
        handBackResult(records, toRepay, repay);
    }

    @Test
    public void repayTheCreditOfACardOpeningFromTheCardRecords() {
        WorkbenchActivity hub = hub();
        Map<String, Object> m = member("赵六", "13612345678");
        Map<String, Object> gold = card(m, templet("金卡", 2, 12, 1000.0), "A0001", 1000.0);
        gold.put("credit", 300.0);
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        TheCardRecording recording = open(open, R.id.bancard_mingxi_tx);
        ListView all = records(recording.fragments.get(0), 1);
        assertEquals("13612345678 金卡 A0001 ￥1000.00 签单挂账", row(all, 0));

        tapRow(all, 0);
        Intent toRepay = nextStarted(recording);
        TopUpActivity repay = launch(toRepay);
        assertEquals("还款", text(repay, R.id.tv_title));
        // The repay screen starts with the owed 300.00 as its amount.
        assertEquals("金卡 300.00", text(repay, R.id.cardname_tx) + " " + text(repay, R.id.chongzhi_jine_tx));
        waitFor(() -> text(repay, R.id.huiyuan_name_tx).equals("赵六"));
        repay(recording, toRepay, repay, R.id.cash_pay_iv, R.id.cash_Accounts_receivable, "300");

        waitFor(() -> row(all, 0).endsWith("办卡成功"));
        assertEquals(0.0, gold.get("credit"));
    }

    /** Taps the day of this month in the calendar popup the view opened, then its confirm button. */
    private static void pickDay(View opener, int day) {
        opener.performClick();
        View popup = latestPopupWindowContent();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // at is the cell index in a grid of weeks starting on Sunday, since DAY_OF_WEEK counts
        // Sunday as 1. If the 1st is a Wednesday (4), day 1 gives 3 (row 0, column 3) and day 10
        // gives 12 (row 1, column 5).
        int at = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Child 1 of the calendar holds the week rows, each with seven day cells.
        ViewGroup weeks = (ViewGroup) ((ViewGroup) popup.findViewById(R.id.popupwindow_calendar)).getChildAt(1);
        ((ViewGroup) weeks.getChildAt(at / 7)).getChildAt(at % 7).performClick();
        popup.findViewById(R.id.popupwindow_calendar_bt_enter).performClick();
    }

    @Test
    public void browseSearchAndOpenCardRecords() {
        WorkbenchActivity hub = hub();
        Map<String, Object> gold = templet("金卡", 2, 12, 1000.0);
        String today = dayOf(System.currentTimeMillis());
        // Four cards: A0001 bought today by another member, A0002 on an old date, A0003 bought
        // today for 900, and A0004 with 200 credit. The all tab shows four, and the paid tab
        // leaves out A0004.
        card(member("王五", "13512345678"), gold, "A0001", 1000.0).put("buyDate", today + " 09:00:00");
        Map<String, Object> zhao = member("赵六", "13612345678");
        card(zhao, gold, "A0002", 1000.0).put("buyDate", "2024-01-10 10:00:00");
        Map<String, Object> found = card(zhao, gold, "A0003", 900.0);
        found.put("buyDate", today + " 10:00:00");
        card(zhao, gold, "A0004", 1000.0).put("credit", 200.0);
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        TheCardRecording recording = open(open, R.id.bancard_mingxi_tx);
        ListView all = records(recording.fragments.get(0), 4);
        assertEquals("13612345678 金卡 A0004 ￥1000.00 签单挂账", row(all, 0));
        click(recording, 1); // the 办卡成功 tab
        ListView paid = records(recording.fragments.get(1), 3);
        // The amount column shows the opening price, ￥1000.00, not A0003's 900 balance.
        assertEquals("13612345678 金卡 A0003 ￥1000.00 办卡成功", row(paid, 0));

        click(recording, R.id.card_Open_sousuo);
        Intent toSearch = nextStarted(recording);
        QuickSearchActivity search = launch(toSearch);
        type(search, R.id.reservation_search_tex, "赵六");
        pickDay(search.findViewById(R.id.begain_time), 1);
        pickDay(search.findViewById(R.id.over_time), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The first eight characters of today's date are the year-month prefix, so the begin field
        // reads day 01 of this month and the end field reads today.
        assertEquals(today.substring(0, 8) + "01 " + today, text(search, R.id.begain_time) + " " + text(search, R.id.over_time));
        click(search, R.id.reservation_btn);
        handBackResult(recording, toSearch, search);
        // A count of 3 is now one row plus header and footer. Only A0003 matches the name, the
        // month range and the paid tab.
        waitFor(() -> paid.getCount() == 3);
        assertEquals("13612345678 金卡 A0003 ￥1000.00 办卡成功", row(paid, 0));

        tapRow(paid, 0);
        OpenTheCardSuccessfulActivity record = launch(nextStarted(recording));
        waitFor(() -> text(record, R.id.huiyuan_name_tx).equals("赵六"));
        assertEquals("金卡 实物卡 A0003 ￥900.0", text(record, R.id.card_title) + " " + text(record, R.id.card_type) + " "
                + text(record, R.id.vv_period_of_validity) + " " + text(record, R.id.yue_tx));
    }

    private Map<String, Object> topUp(Map<String, Object> card, double consume, double credit) {
        // The day is 1 plus the table's size, so the first record gets day 01 and the second day
        // 02, and each new record is later. This holds while the table has fewer than nine rows.
        return backend.insert("CradConsumeRecord", Backend.map("mcardId", card.get("id"), "consume", consume,
                "shopId", shopId, "consumeDate", "2024-06-0" + (1 + backend.table("CradConsumeRecord").size()) + " 10:00:00",
                "credit", credit));
    }

    @Test
    public void browseRechargeRecordsAndOpenOne() {
        WorkbenchActivity hub = hub();
        Map<String, Object> silver = card(member("赵六", "13612345678"), templet("银卡", 1, 0, 500.0), "E0002", 880.0);
        Map<String, Object> paid = topUp(silver, 300.0, 0);
        topUp(silver, 100.0, 100.0);
        TopUpActivity topUp = open(hub, R.id.work_but_credit);
        RechargeCardList list = open(topUp, R.id.bancard_mingxi_tx);
        ListView all = records(list.fragments.get(0), 2);
        // The newer record, the 100 on credit, is listed first. The amount column shows each
        // record's consume.
        assertEquals("13612345678 银卡 E0002 ￥100.00 签单挂账", row(all, 0));
        assertEquals("13612345678 银卡 E0002 ￥300.00 充值成功", row(all, 1));

        tapRow(all, 1);
        Intent toRecord = nextStarted(list);
        // A record row opens its detail by the consume record's id.
        assertEquals(paid.get("id"), toRecord.getStringExtra("consumeId"));
        TopUpSuccessfulActivity record = launch(toRecord);
        waitFor(() -> text(record, R.id.huiyuan_name_tx).equals("赵六"));
        // The detail shows the card's stored balance, 880.0, next to the record's 300.0.
        assertEquals("银卡 电子卡 E0002 ￥880.0 ￥300.0", text(record, R.id.card_title) + " " + text(record, R.id.card_type)
                + " " + text(record, R.id.vv_period_of_validity) + " " + text(record, R.id.yue_tx) + " "
                + text(record, R.id.chongzhi_jine_tx));
    }

    @Test
    public void topUpFromTheMembersDetailsTopsUpThatCard() {
        WorkbenchActivity hub = hub();
        Map<String, Object> m = member("赵六", "13612345678");
        card(m, templet("金卡", 2, 12, 1000.0), "A0001", 1000.0);
        Map<String, Object> silver = card(m, templet("银卡", 1, 0, 500.0), "E0002", 80.0);
        MemberNewActivity members = open(open(hub, R.id.work_but_menber), R.id.member_new_but);
        ListView rows = members.findViewById(R.id.member_new_list);
        // A count of 3 is the one member plus two extra views.
        waitFor(() -> rows.getCount() == 3);
        tapRow(rows, 0);
        MemberDetailsActivity details = launch(nextStarted(members));
        ViewGroup cards = details.findViewById(R.id.member_details_view);
        waitFor(() -> cards.getChildCount() == 2);
        // The details show one view per card in insert order, so child 1 is the silver card.
        cards.getChildAt(1).findViewById(R.id.topup_button).performClick();

        TopUpActivity topUp = launch(nextStarted(details));
        // Opened from the details, the top-up screen arrives with the member's phone and that card
        // already filled in.
        assertEquals("13612345678 银卡", text(topUp, R.id.input_phone) + " " + text(topUp, R.id.cardname_tx));
        waitFor(() -> text(topUp, R.id.huiyuan_name_tx).equals("赵六"));
        assertEquals("银卡 ￥80.00", text(topUp, R.id.cardname_tx) + " " + text(topUp, R.id.yue_tx));
        type(topUp, R.id.chongzhi_jine_tx, "20");
        // With this payment, the amount is entered in the pay screen's this-card field. The
        // balance still rises to 80 + 20 = 100, and the record keeps the 20 as credit.
        click(topUp, R.id.guazhang_iv);
        addSaler(topUp, "20");
        PayActivity pay = open(topUp, R.id.pay_btn);
        type(pay, R.id.this_card__Accounts_receivable, "20");
        open(pay, R.id.Confirm_receipt_btn);
        assertEquals(100.0, silver.get("balance"));
        assertEquals(20.0, backend.first("CradConsumeRecord", "mcardId", silver.get("id")).get("credit"));
    }

    @Test
    public void repayTheCreditOfATopUpFromTheRechargeRecords() {
        WorkbenchActivity hub = hub();
        Map<String, Object> owed = topUp(card(member("赵六", "13612345678"), templet("银卡", 1, 0, 500.0), "E0002", 880.0),
                100.0, 100.0);
        RechargeCardList list = open(open(hub, R.id.work_but_credit), R.id.bancard_mingxi_tx);
        ListView all = records(list.fragments.get(0), 1);
        tapRow(all, 0);
        Intent toRepay = nextStarted(list);
        TopUpActivity repay = launch(toRepay);
        assertEquals("还款 银卡 100.00", text(repay, R.id.tv_title) + " " + text(repay, R.id.cardname_tx) + " "
                + text(repay, R.id.chongzhi_jine_tx));
        waitFor(() -> text(repay, R.id.huiyuan_name_tx).equals("赵六"));
        // Here the debt is repaid by bank card, using that method's field on the pay screen.
        repay(list, toRepay, repay, R.id.BankCard_pay_iv, R.id.cash_bank_receivable, "100");
        waitFor(() -> row(all, 0).endsWith("充值成功"));
        assertEquals(0.0, owed.get("credit"));
    }

    @Test
    public void topUpAndPayScreensRefuseWhatIsMissingWithTheirOwnMessages() {
        WorkbenchActivity hub = hub();
        member("赵六", "13612345678");
        card(member("钱七", "13712345678"), templet("金卡", 2, 12, 1000.0), "A0001", 1000.0);
        TopUpActivity topUp = open(hub, R.id.work_but_credit);
        click(topUp, R.id.pay_btn);
        assertEquals("请先输入会员手机号", toast());
        type(topUp, R.id.input_phone, "13900000000");
        // An unknown number asks whether to add a member. Declining keeps the screen open for the
        // next checks.
        waitForAlertDialogSaying("该用户还不是会员，是否添加会员？").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        type(topUp, R.id.input_phone, "13712345678");
        // A member with one card gets it filled in as soon as the phone is typed.
        waitFor(() -> text(topUp, R.id.cardname_tx).equals("金卡"));
        click(topUp, R.id.pay_btn);
        // The checks run in a fixed order: amount, payment method, sales person, then on the pay
        // screen the receivable amount and the signer. Each message appears only once the ones
        // before it are satisfied.
        assertEquals("请输入充值金额", toast());
        type(topUp, R.id.chongzhi_jine_tx, "100");
        click(topUp, R.id.pay_btn);
        assertEquals("请至少选择一项支付方式", toast());
        // The payment picked here is the signed bill, so the pay screen asks for its Sign field
        // and a signer.
        click(topUp, R.id.qiandan_iv);
        click(topUp, R.id.pay_btn);
        assertEquals("请添加销售人员", toast());
        addSaler(topUp, "100");
        PayActivity pay = open(topUp, R.id.pay_btn);
        click(pay, R.id.Confirm_receipt_btn);
        assertEquals("请输入应收金额", toast());
        type(pay, R.id.Sign_Accounts_receivable, "100");
        click(pay, R.id.Confirm_receipt_btn);
        assertEquals("签单人员为空", toast());

        type(topUp, R.id.input_phone, "13612345678");
        // A member without a card is offered the opening screen, and accepting starts
        // OpenTheCardActivity.
        waitForAlertDialogSaying("该会员还没有会员卡，是否去开卡？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(OpenTheCardActivity.class.getName(), nextStartedClassName(topUp));
    }

    @Test
    public void openingACardForAMemberFillsTheMemberAndRefusesWhatIsMissing() {
        WorkbenchActivity hub = hub();
        Map<String, Object> m = member("赵六", "13612345678");
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        type(open, R.id.input_phone, "13612345678");
        waitFor(() -> text(open, R.id.input_member_name).equals("赵六"));
        // The member's stored birthday is shown as it is stored.
        assertEquals("1990-03-05 00:00:00", text(open, R.id.huiyuan_birthDay_tx));
        click(open, R.id.pay_btn);
        assertEquals("请至少选择一项支付方式", toast());
        click(open, R.id.cash_pay_iv);
        click(open, R.id.pay_btn);
        assertEquals("请添加销售人员", toast());
        addSaler(open, "1000");
        // The template is added after the screen opened and still appears, so the picker reads
        // templates when it opens.
        templet("金卡", 2, 12, 1000.0);
        pickTheOnlyRow(open, R.id.card_type, R.id.prepaid_phone_card);
        click(open, R.id.pay_btn);
        assertEquals("请输入实物卡号", toast());
        type(open, R.id.cardnumber_tx, "A0009");
        click(open, R.id.pay_btn);
        // With everything filled in, the pay button passes the existing member's id on, so no new
        // member is created.
        assertEquals(m.get("id"), nextStarted(open).getStringExtra("memberid"));
    }
}
