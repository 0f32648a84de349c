/*
 * Tests the member management area: browsing, searching and adding members, member details and
 * edits, consumption history, prepaid-card templates and cash coupons, plus the validation
 * messages of the forms. memberManage signs in, records the shop id and walks from the dashboard
 * to member management, so it must run before member or templet, which tie their rows to shopId.
 * List counts include a header and a footer, and rows() drops both, so a count of 3 means one data
 * row. Results between screens are handed back with receiveResult or handBackResult.
 */
package app.ui.subpage.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import app.JobTest;
import app.bean.GiftTicketTempletExBean;
import app.newui.WorkbenchActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.SelectActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Members, prepaid-card templates and cash coupons, from the cashier hub's member management. */
public class MemberTest extends JobTest {

    private String shopId;

    /** Signs in and goes dashboard, cashier hub, member management. */
    private MemberManageActivity memberManage() {
        shopId = testShopId();
        WorkbenchActivity hub = open(logIn(), R.id.show_new_cashiers);
        return open(hub, R.id.work_but_menber);
    }

    private Map<String, Object> member(String name, String mobile, String birthDay) {
        // The member code is the last six digits of the mobile number, so "13512345678" gives
        // "345678".
        return backend.insert("LeaguerBean", Backend.map("code", mobile.substring(5), "shopId", shopId, "name", name,
                "sex", 1, "birthDay", birthDay, "mobile", mobile, "createDate", "2024-05-01 10:00:00"));
    }

    private Map<String, Object> templet(String name, int type, int period, double discount) {
        // Every template gets the same opening limit (1000) and recharge threshold (500); only the
        // name, type, period and discount vary.
        return backend.insert("RechargeCardTempletBean", Backend.map("shopId", shopId, "name", name, "type", type,
                "period", period, "discount", discount, "openLimit", 1000.0, "rechargeLimit", 500.0,
                "largessLimit", 0.0, "largessOpen", 0, "usable", 1));
    }

    /** The texts of the list's rows (header and footer left out), each row's texts joined by spaces. */
    private static String rows(ListView list) {
        return visibleRows(list, 1, list.getCount() - 1);
    }

    /** Opens the member list, taps its only member and waits for the details to show the name. */
    private static MemberDetailsActivity theOnlyMembersDetails(MemberManageActivity manage, String name) {
        MemberNewActivity list = open(manage, R.id.member_new_but);
        ListView rows = list.findViewById(R.id.member_new_list);
        // A count of 3 is the header, one member and the footer.
        waitFor(() -> rows.getCount() == 3);
        tapRow(rows, 0);
        MemberDetailsActivity details = launch(nextStarted(list));
        waitFor(() -> text(details, R.id.Membership_name).equals(name));
        return details;
    }

    @Test
    public void browseMembersPageByPageAndSearchByNameOrMobile() {
        MemberManageActivity manage = memberManage();
        // Mobiles run from 13900000010 to 13900000021, so the prefix "1390000001" later matches
        // exactly ten of them.
        for (int i = 0; i < 12; i++) member("顾客" + i, "139000000" + (10 + i), null);
        member("张三", "13712345678", null);
        MemberNewActivity list = open(manage, R.id.member_new_but);
        ListView rows = list.findViewById(R.id.member_new_list);
        // Thirteen members exist. The first page of 10 plus the header and footer gives 12;
        // loading more adds the last 3, giving 15.
        waitFor(() -> rows.getCount() == 12);
        assertEquals("张三 13712345678 未办理会员卡 0次 ￥0.00元 ", rows(rows).split("\n")[0]);
        list.f(); // load more
        waitFor(() -> rows.getCount() == 15);

        type(list, R.id.keyword, "张");
        click(list, R.id.select);
        waitFor(() -> rows.getCount() == 3);
        // After a search, the search button turns into a cancel button.
        assertEquals("取消", text(list, R.id.select));
        type(list, R.id.keyword, "1390000001");
        list.e(); // pull to refresh
        waitFor(() -> rows.getCount() == 12);
        // The prefix search matches ten members, giving 12 rows. The last inserted match is listed
        // first.
        assertEquals("顾客9 13900000019 未办理会员卡 0次 ￥0.00元 ", rows(rows).split("\n")[0]);
    }

    @Test
    public void addMemberFromTheListWithBirthday() {
        MemberNewActivity list = open(memberManage(), R.id.member_new_but);
        AddMemberActivity add = open(list, R.id.ll_save);
        type(add, R.id.input_phone_et, "13612345678");
        type(add, R.id.input_member_name_et, "李四");
        click(add, R.id.sex_status);
        click(add, R.id.huiyuanBirdthDay);
        // The dialog's month is zero-based, so 2 is shown as March. The stored value is
        // zero-padded with a midnight time.
        pickDateInDialog(1990, 2, 5);
        assertEquals("1990-3-5", text(add, R.id.huiyuan_birthDay_tx));
        click(add, R.id.button1);
        waitFor(add::isFinishing);
        assertEquals("添加会员成功!", toast());
        Map<String, Object> stored = backend.first("LeaguerBean", "mobile", "13612345678");
        assertEquals("李四", stored.get("name"));
        assertEquals(1, stored.get("sex"));
        assertEquals("1990-03-05 00:00:00", stored.get("birthDay"));

        // Hands back the add screen's result so the list reloads and shows the new member at the
        // top.
        shadowOf(list).receiveResult(new Intent(list, AddMemberActivity.class), 1, null);
        ListView rows = list.findViewById(R.id.member_new_list);
        waitFor(() -> rows(rows).startsWith("李四 13612345678"));
    }

    @Test
    public void memberDetailsShowHeaderFiguresAndCards() {
        MemberManageActivity manage = memberManage();
        Map<String, Object> m = member("王五", "13512345678", "1990-03-05 00:00:00");
        Map<String, Object> gold = templet("金卡", 2, 12, 0.85);
        // One gold card with one consume record gives the card's use count of 1.
        backend.insert("RechargeCardRecordBean", Backend.map("memberId", m.get("id"), "templetId", gold.get("id"),
                "shopId", shopId, "cardSerial", "A001", "type", 2, "balance", 320.5, "endDate", "2026-05-01 00:00:00"));
        backend.insert("RechargeCardConsumeRecordBean", Backend.map("mcardId", backend.table("RechargeCardRecordBean").get(0).get("id"), "consume", 60.0));
        // A status "1" order counts as a consumption (1 time, 80.00). The status "2" order counts
        // as a signed bill (1 time, 45.0 owed).
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "memId", m.get("id"), "status", "1", "payAmount", 80.0));
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "memId", m.get("id"), "status", "2", "payAmount", 45.0));
        MemberNewActivity list = open(manage, R.id.member_new_but);
        ListView rows = list.findViewById(R.id.member_new_list);
        waitFor(() -> rows.getCount() == 3);
        assertEquals("王五 13512345678 金卡 1次 ￥80.00元 ", rows(rows).split("\n")[0]);
        tapRow(rows, 0);
        MemberDetailsActivity details = launch(nextStarted(list));

        waitFor(() -> text(details, R.id.Membership_name).equals("王五"));
        assertEquals("1990-03-05", text(details, R.id.Membership_birday));
        // The age is the current year minus the birth year, so it follows the clock.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1990) + "岁", text(details, R.id.Membership_age));
        // The join date is the date part of the member's createDate.
        assertEquals("2024-05-01", text(details, R.id.Membership_deal_time));
        assertEquals("1次", text(details, R.id.Number_consumption));
        assertEquals("￥80.00元", text(details, R.id.expense_amount));
        assertEquals("1次", text(details, R.id.Number_Sign));
        assertEquals("￥45.0", text(details, R.id.arrears));
        assertEquals("金卡 实物卡 卡号 A001 消费次数 1次 余额 ￥320.50 有效期至 2026-05-01 充值 ",
                visibleTexts(((ViewGroup) details.findViewById(R.id.member_details_view)).getChildAt(0)));
    }

    @Test
    public void editMemberNameThroughTheEntryScreenAndBirthdayThroughThePicker() {
        MemberManageActivity manage = memberManage();
        Map<String, Object> m = member("王五", "13512345678", null);
        MemberDetailsActivity details = theOnlyMembersDetails(manage, "王五");

        click(details, R.id.update_name);
        // The edit is started for a result, so its intent is taken from the for-result queue for
        // the hand-back below.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        SelectActivity select = launch(edit);
        assertEquals("王五", text(select, R.id.text_ed));
        type(select, R.id.text_ed, "王小五");
        click(select, R.id.order_form_complete);
        // Passes the entry screen's result to the details screen, which saves the name. The row
        // map then reflects it.
        handBackResult(details, edit, select);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("王小五", m.get("name"));

        click(details, R.id.update_briday);
        // Month 11 is December in the zero-based dialog.
        pickDateInDialog(1988, 11, 24);
        waitFor(() -> "1988-12-24 00:00:00".equals(m.get("birthDay")));
        assertEquals("王小五", text(details, R.id.Membership_name));
    }

    @Test
    public void consumptionHistoryListsTheMembersOrderLines() {
        MemberManageActivity manage = memberManage();
        Map<String, Object> m = member("王五", "13512345678", null);
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "memId", m.get("id"), "memNo", m.get("code"),
                "status", "1", "payAmount", 80.0, "createDate", "2025-01-02 15:00:00", "orderService", Arrays.asList(
                        Backend.map("projName", "洗剪吹", "payAmount", 50.0), Backend.map("goodName", "发膜", "payAmount", 30.0))));
        // This order carries a different memNo, so its line must not appear.
        backend.insert("DT_Order", Backend.map("shopSerial", shopId, "memNo", "other", "status", "1",
                "createDate", "2025-01-03 15:00:00", "orderService", Arrays.asList(Backend.map("projName", "烫发"))));
        MemberDetailsActivity details = theOnlyMembersDetails(manage, "王五");

        MemberExpenseActivity expense = open(details, R.id.member_expense_btn);
        ListView lines = expense.findViewById(R.id.member_expense_list);
        // One order with two service lines gives two rows plus the header and footer, which is 4.
        waitFor(() -> lines.getCount() == 4);
        assertEquals("王五", text(expense, R.id.name));
        assertEquals("2025-01-02 发膜 ￥30.00 \n2025-01-02 洗剪吹 ￥50.00 \n", rows(lines));
    }

    @Test
    public void theCardsOfAMobileWithNoMemberAreAnEmptyList() {
        logIn();
        List<String> answered = new ArrayList<>();
        // Records the URL of each finished Volley request, since the empty result changes nothing
        // visible that the test could wait on.
        BeautyApplication.getInstance().getRequestQueue().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        MemberCardActivity cards = launch(new Intent(RuntimeEnvironment.getApplication(), MemberCardActivity.class)
                .putExtra("mobile", "13900000009"));
        waitFor(() -> answered.stream().anyMatch(url -> url.contains("leaguerexbyMobile")));
        assertEquals(0, cards.cardAdapter.getCount());
    }

    @Test
    public void cardTemplatesListWithFiguresAndPickOneForOpeningACard() {
        MemberManageActivity manage = memberManage();
        Map<String, Object> gold = templet("金卡", 2, 12, 0.85);
        // Period 0 is shown as permanent, and a discount of 1.0 as no discount. The 0.85 discount
        // of the other template is shown as 8.5.
        templet("电子卡", 1, 0, 1.0);
        Map<String, Object> m = member("王五", "13512345678", null);
        // Two gold cards of one member give a count of 1 person and a total of 300 + 200 = 500.
        backend.insert("RechargeCardRecordBean", Backend.map("memberId", m.get("id"), "templetId", gold.get("id"), "balance", 300.0));
        backend.insert("RechargeCardRecordBean", Backend.map("memberId", m.get("id"), "templetId", gold.get("id"), "balance", 200.0));
        PrepaidPhoneCardsActivity cards = open(manage, R.id.member_card_but);
        ListView rows = cards.findViewById(R.id.prepaid_phone_card);
        waitFor(() -> rows.getCount() == 4);
        assertEquals("金卡 实物卡 修改 有效期 12月 折扣 8.5折 开卡 ¥1000.0 充值门槛 ¥500.0 成交人数 1人 总计 ¥500.0 \n"
                + "电子卡 电子卡 修改 有效期 永久 折扣 无折扣 开卡 ¥1000.0 充值门槛 ¥500.0 成交人数 0人 总计 ¥0.0 \n",
                rows(rows));

        // the picker the card opening screen starts
        PrepaidPhoneCardsActivity picker = launch(new Intent(manage, PrepaidPhoneCardsActivity.class).putExtra("isList", false));
        ListView choices = picker.findViewById(R.id.prepaid_phone_card);
        waitFor(() -> choices.getCount() == 4);
        tapRow(choices, 0);
        assertEquals(1002, shadowOf(picker).getResultCode());
        assertEquals(gold.get("id"), shadowOf(picker).getResultIntent().getStringExtra("templetId"));
        assertEquals(12, shadowOf(picker).getResultIntent().getIntExtra("period", -1));
    }

    @Test
    public void createCardTemplate() {
        PrepaidPhoneCardsActivity cards = open(memberManage(), R.id.member_card_but);
        NewPrepaidPhoneCard add = open(cards, R.id.ll_save);
        type(add, R.id.card_name, "银卡");
        // These choices map to type 2 and a 24-month period. The discount entered as 90 is stored
        // as 0.9.
        click(add, R.id.customer_type_a);
        click(add, R.id.two_year);
        type(add, R.id.consumption_discount, "90");
        type(add, R.id.open_card_number, "800");
        type(add, R.id.open_card_quota, "300");
        type(add, R.id.Opened_by_giving, "50");
        click(add, R.id.new_prepaid_complete);
        waitFor(add::isFinishing);
        assertEquals("操作成功", toast());
        Map<String, Object> t = backend.first("RechargeCardTempletBean", "name", "银卡");
        // The whole map is compared, so the save must write no fields beyond these.
        assertEquals(Backend.map("name", "银卡", "type", 2, "period", 24, "largessOpen", 0, "discount", 0.9,
                "openLimit", 800.0, "rechargeLimit", 300.0, "largessLimit", 50.0, "shopId", shopId, "usable", 1,
                "id", t.get("id")), t);
    }

    @Test
    public void editThenDeleteCardTemplate() {
        MemberManageActivity manage = memberManage();
        Map<String, Object> t = templet("金卡", 2, 12, 0.85);
        PrepaidPhoneCardsActivity cards = open(manage, R.id.member_card_but);
        ListView rows = cards.findViewById(R.id.prepaid_phone_card);
        waitFor(() -> rows.getCount() == 3);
        tapRow(rows, 0);
        Intent editing = shadowOf(cards).getNextStartedActivity();
        UpdatePayCardActivity edit = launch(editing);
        // The 0.85 discount is shown as 85, and the 12-month period as 12.
        assertEquals("85", text(edit, R.id.consumption_discount));
        assertEquals("12", text(edit, R.id.input_card_validity));
        type(edit, R.id.card_name, "白金卡");
        // The no-limit option saves the period as 0, while the discount stays 0.85.
        click(edit, R.id.there_is_no_limit);
        click(edit, R.id.new_prepaid_complete);
        waitFor(edit::isFinishing);
        assertEquals(Backend.map("name", "白金卡", "period", 0, "discount", 0.85),
                Backend.map("name", t.get("name"), "period", t.get("period"), "discount", t.get("discount")));

        // Hands back the edit result so the list reloads with the new name.
        shadowOf(cards).receiveResult(editing, 1, null);
        waitFor(() -> rows(rows).startsWith("白金卡"));
        tapRow(rows, 0);
        UpdatePayCardActivity delete = launch(shadowOf(cards).getNextStartedActivity());
        click(delete, R.id.ll_save);
        confirmLatestDialog();
        waitFor(delete::isFinishing);
        // Deleting keeps the row and sets usable to 0.
        assertEquals(0, t.get("usable"));
    }

    @Test
    public void createCashCouponThenListAndPickIt() {
        MemberManageActivity manage = memberManage();
        CashCouponActivity coupons = open(manage, R.id.member_discount_but);
        NewCashCouponActivity add = open(coupons, R.id.ll_save);
        // The name field takes the coupon's amount, which becomes its cost of 50.0. The three-year
        // option gives 36 months.
        type(add, R.id.cash_name, "50");
        click(add, R.id.cash_coupon_type_b);
        click(add, R.id.three_year);
        click(add, R.id.new_cash_coupon_complete);
        waitFor(add::isFinishing);
        Map<String, Object> stored = backend.table("GiftTicketTempletBean").get(0);
        // Two issued records, one of them consumed, give 2 issued and 1 used in the row.
        backend.insert("GiftTicketRecordBean", Backend.map("templetId", stored.get("id"), "consume", 1));
        backend.insert("GiftTicketRecordBean", Backend.map("templetId", stored.get("id"), "consume", 0));

        shadowOf(coupons).receiveResult(new Intent(coupons, NewCashCouponActivity.class), 1, null);
        ListView rows = coupons.findViewById(R.id.cash_coupon);
        waitFor(() -> rows.getCount() == 3);
        assertEquals("50.0 元 现金券 电子卡 有效期 36月 发行 2张 已用 1张 库存 50.0 \n", rows(rows));

        // With select set, the list acts as a picker and returns code 1 with the coupon template
        // in the "CashCoupon" extra.
        CashCouponActivity picker = launch(new Intent(manage, CashCouponActivity.class).putExtra("select", true));
        ListView choices = picker.findViewById(R.id.cash_coupon);
        waitFor(() -> choices.getCount() == 3);
        tapRow(choices, 0);
        assertEquals(1, shadowOf(picker).getResultCode());
        GiftTicketTempletExBean picked = (GiftTicketTempletExBean) shadowOf(picker).getResultIntent()
                .getSerializableExtra("CashCoupon");
        assertEquals(50.0, picked.getCost(), 0);
    }

    @Test
    public void formsRefuseMissingOrWrongFieldsWithTheirOwnMessages() {
        MemberManageActivity manage = memberManage();
        member("张三", "13712345678", null);
        MemberNewActivity list = open(manage, R.id.member_new_but);
        // Searching with an empty keyword is refused.
        click(list, R.id.select);
        assertEquals("请输入关键字", toast());

        AddMemberActivity add = open(list, R.id.ll_save);
        click(add, R.id.button1);
        assertEquals("请输入手机号！", toast());
        // Ten digits trips the digit-count check that is shown next.
        type(add, R.id.input_phone_et, "1371234567");
        click(add, R.id.button1);
        assertEquals("手机号码位数错误，请重新输入！", toast());
        type(add, R.id.input_phone_et, "13712345678");
        click(add, R.id.button1);
        assertEquals("请输入姓名！", toast());
        type(add, R.id.input_member_name_et, "张三");
        click(add, R.id.button1);
        // The duplicate mobile is refused by the server, and the table still holds one member.
        waitFor(() -> "该手机号已是本店会员".equals(toast()));
        assertEquals(1, backend.table("LeaguerBean").size());

        NewPrepaidPhoneCard card = launch(new Intent(manage, NewPrepaidPhoneCard.class));
        click(card, R.id.new_prepaid_complete);
        assertEquals("请输入充值卡名称", toast());
        type(card, R.id.card_name, "银卡");
        click(card, R.id.new_prepaid_complete);
        assertEquals("请输入开卡金额", toast());
        type(card, R.id.open_card_number, "800");
        // A discount of 0 is refused even though the name and opening amount are set.
        type(card, R.id.consumption_discount, "0");
        click(card, R.id.new_prepaid_complete);
        assertEquals("消费折扣必须大于0", toast());

        NewCashCouponActivity coupon = launch(new Intent(manage, NewCashCouponActivity.class));
        click(coupon, R.id.new_cash_coupon_complete);
        assertEquals("请输入充值卡额度", toast());
        // The refused card and coupon forms stored nothing.
        assertNull(backend.first("RechargeCardTempletBean", "name", "银卡"));
        assertEquals(0, backend.table("GiftTicketTempletBean").size());
    }
}
