/*
 * Drives the newer order screens against the test backend. Orders are inserted or created, opened
 * from the order list, and checked on their details, add, update, payment, card and signing
 * screens. Helpers read rows as the user sees them, build order lines and reach into the item
 * picker's nested fragments, and shopData seeds a member with two cards, one service and one
 * product. Each test builds its data before opening the list, since the screens load from the
 * backend; shown is static and package-visible, and OlderOrderTest uses it too.
 */
package app.ui.subpage.order;

import static app.newui.OrderTest.list;
import static app.newui.OrderTest.openOrderList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.OrderFragmentActivity;
import app.ui.subpage.ImageViewActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An order's details, creating, editing, settling and voiding orders. */
public class OrderTest extends JobTest {

    /** The visible texts of a view and its children, separated by spaces. */
    static String shown(View v) {
        // Trims the ends of what visibleTexts collects, so comparisons start and end on a word.
        return visibleTexts(v).trim();
    }

    /** The rows of a list as the user sees them, "|" between rows. */
    static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        // Each row view is made fresh by getView with no recycled view, so it reflects the
        // adapter's data rather than what is on screen. Every adapter entry is included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(i > 0 ? "|" : "").append(shown(list.getAdapter().getView(i, null, list)));
        }
        return s.toString();
    }

    static Map<String, Object> line(String code, String name, double price, int num, Object... staff) {
        // The line's name also serves as its serviceId. Code "1" stores the name as projName and
        // any other code as goodName, and the price fills both unitPrice and payUnitPrice. For
        // example, line("1", "洗剪吹", 50, 2) is a service line of two at 50, with the staff
        // arguments as its orderSeviceEmp list.
        return Backend.map("serviceId", name, "serviceCode", code, code.equals("1") ? "projName" : "goodName", name,
                "flag", "1", "goodsNum", num, "unitPrice", price, "payUnitPrice", price,
                "orderSeviceEmp", Arrays.asList(staff));
    }

    /** Opens the list and taps the newest order's row, as the user does, and returns the details screen. */
    static NewOrderDetailsActivity openDetails() {
        OrderFragmentActivity orders = openOrderList().get();
        ListView list = list(orders);
        // More than two entries means at least one order row besides the list's extra entries;
        // position 1 is the first order row.
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        NewOrderDetailsActivity details = launch(nextStarted(orders));
        // The details screen loads the order after it opens, and order is set once the load is
        // done.
        waitFor(() -> details.order != null);
        return details;
    }

    @Test
    public void detailsShowLinesStaffAndPaymentsWithTheSignature() {
        // Status "1" shows as 已完成 and type "1" as a member order; the total 130 is 2 × 50 + 1 ×
        // 30.
        Map<String, Object> o = insertOrder("201601010001", "1", "2016-01-01",
                "type", "1", "name", "王芳", "mobile", "13900000002", "amount", 130.0, "payAmount", 100.0,
                "orderService", Arrays.asList(line("1", "洗剪吹", 50, 2, Backend.map("workName", "剪发师", "workDed", 0.1,
                        "employeeId", "e1", "empId", "007", "empNickName", "小李", "amount", 10.0)), line("2", "洗发水", 30, 1)),
                "orderPayAment", Arrays.asList(
                        Backend.map("payTypeCode", "101", "payTypeName", "卡支付", "payAmount", 80.0, "memCardDis", 0.8),
                        Backend.map("payTypeCode", "102", "payTypeName", "现金支付", "payAmount", 20.0),
                        Backend.map("payTypeCode", "104", "payTypeName", "经理签单", "payAmount", 30.0, "signContent", "s1.png")));
        NewOrderDetailsActivity details = openDetails();

        assertEquals("201601010001 已完成", text(details, R.id.order_number) + " " + text(details, R.id.order_state));
        assertEquals("客户类型 会员 会员详情 > 手机号 13900000002 姓名 王芳", shown(details.findViewById(R.id.select_member)));
        assertEquals("2016-01-01", text(details, R.id.member_time));
        assertEquals("洗剪吹 ¥50.0 x2|洗发水 ¥30.0 x1", rows((ListView) details.findViewById(R.id.order_service_view)));
        // Only the service line has staff, and its share of 10.0 shows as stored.
        assertEquals("洗剪吹 x2 剪发师 小李 007 10.0", shown(details.findViewById(R.id.order_performance_view)));
        assertEquals("￥130.0", text(details, R.id.order_total));
        // The card payment's memCardDis 0.8 shows as 8.0折. The third entry, child 2, is the signed
        // payment, and tapping it opens the signature.
        assertEquals("卡支付 8.0折 ¥80.00 现金支付 ¥20.00 经理签单 查看签名 ¥30.00",
                shown(details.findViewById(R.id.cash_item_view)));
        ((ViewGroup) details.findViewById(R.id.cash_item_view)).getChildAt(2).performClick();
        Intent photo = nextStarted(details);
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        // The image URL passed to the viewer ends with the signature key s1.png.
        assertEquals(Arrays.asList("http://upload.example/upload//s1.png"), photo.getSerializableExtra("imgList"));
    }

    /** The shop's member 王芳 with two cards (银卡 500, 金卡 50 at 8 折), a project 洗剪吹 (50) and a product 洗发水 (30). */
    Map<String, Object> shopData() {
        Object shop = testShop().get("id");
        // The member's sex 2 shows as 女, and the birthday shows as month and day.
        Map<String, Object> member = backend.insert("LeaguerBean", Backend.map("shopId", shop, "code", "000001",
                "name", "王芳", "sex", 2, "mobile", "13900000002", "birthDay", "1990-03-15"));
        // The silver card is inserted first, at discount 1.0 and balance 500, so the card screen
        // starts on it. The gold card, second, is record 1 of RechargeCardRecordBean, which the
        // settle test reads back.
        Object silver = backend.insert("RechargeCardTempletBean", Backend.map("name", "银卡", "discount", 1.0)).get("id");
        backend.insert("RechargeCardRecordBean", Backend.map("memberId", member.get("id"), "templetId", silver,
                "shopId", shop, "balance", 500.0, "type", 1));
        Object templet = backend.insert("RechargeCardTempletBean", Backend.map("name", "金卡", "discount", 0.8)).get("id");
        backend.insert("RechargeCardRecordBean", Backend.map("memberId", member.get("id"), "templetId", templet,
                "shopId", shop, "balance", 50.0, "type", 1));
        Object cut = backend.insert("ShopCode", Backend.map("kind", "proj", "shopSerial", shop, "name", "剪发")).get("id");
        backend.insert("ShopProjectBean", Backend.map("shopSerial", shop, "shopCodeId", cut, "projName", "洗剪吹",
                "projPrice", 50.0, "status", "1", "shopProjDed", Arrays.asList(Backend.map("workName", "剪发师", "workDed", 0.1))));
        Object brand = backend.insert("ShopCode", Backend.map("kind", "good", "shopSerial", shop, "name", "品牌A")).get("id");
        // The product has no staff roles, so the staff screen lists it with no role to fill.
        backend.insert("ShopGood", Backend.map("shopSerial", shop, "shopCodeId", brand, "goodName", "洗发水",
                "goodPrice", 30.0, "status", "1", "shopGoodDed", Arrays.asList()));
        return member;
    }

    /** The list of the picker's shown tab (projects or products), once it is there. */
    static ListView pickerList(OrderPerformanceActivity picker) {
        // The tab fragment is looked up by the pager's current index, and its first child fragment
        // holds the list.
        app.ui.fragment.PerformanceFragment tab = (app.ui.fragment.PerformanceFragment) picker.getSupportFragmentManager()
                .getFragments().get(picker.viewPager.getCurrentItem());
        List<android.support.v4.app.Fragment> shown = tab.getChildFragmentManager().getFragments();
        // Returns null until the tab's child fragment exists, which is why callers wait for a
        // non-null list.
        return shown.isEmpty() ? null : (ListView) shown.get(0).getView().findViewById(R.id.compile_list);
    }

    static void tapRow(ListView list, int row, int id) {
        // Builds a new view for the row and clicks a control in it, which relies on the adapter
        // binding the click in getView.
        View v = list.getAdapter().getView(row, null, list);
        v.findViewById(id).performClick();
    }

    @Test
    public void createAnOrderForAMemberWithLinesAndStaff() {
        Map<String, Object> member = shopData();
        OrderFragmentActivity orders = openOrderList().get();
        OrderAddActivity add = open(orders, R.id.ll_save);
        ((CheckBox) add.findViewById(R.id.customer_type)).setChecked(true);
        type(add, R.id.member_phone, "13900000002");
        waitFor(() -> text(add, R.id.member_name).equals("王芳"));
        assertEquals("03-15 女", text(add, R.id.member_birthday) + " " + text(add, R.id.member_sex));

        click(add, R.id.service_add);
        Intent pick = nextStarted(add);
        OrderPerformanceActivity picker = launch(pick);
        // The picker's one service sits at position 1 of three entries.
        waitFor(() -> pickerList(picker) != null && pickerList(picker).getAdapter().getCount() == 3);
        // Two taps on + set the service's count to 2.
        tapRow(pickerList(picker), 1, R.id.compile_num_add);
        tapRow(pickerList(picker), 1, R.id.compile_num_add);
        // Tab 1 holds the products; its list is built anew, so the test waits again.
        picker.viewPager.setCurrentItem(1);
        waitFor(() -> pickerList(picker) != null && pickerList(picker).getAdapter().getCount() == 3);
        tapRow(pickerList(picker), 1, R.id.compile_num_add);
        // 共2服务 counts the two distinct items, not the three units; 130 is 2 × 50 + 30.
        assertEquals("共2服务 ￥130.0", text(picker, R.id.order_total_num) + " " + text(picker, R.id.order_total));
        click(picker, R.id.add_service_but);
        handBackResult(add, pick, picker);
        assertEquals("洗剪吹 ¥50.0 x2|洗发水 ¥30.0 x1", rows((ListView) add.findViewById(R.id.order_service_view)));
        assertEquals("￥130.0", text(add, R.id.order_total));

        click(add, R.id.order_set_perf);
        Intent perf = nextStarted(add);
        SetPerformanceActivity staff = launch(perf);
        ListView perfList = (ListView) staff.findViewById(R.id.order_perf_view);
        // The service shows its one role with a prompt to pick staff; the product, with no roles,
        // shows only its name.
        assertEquals("洗剪吹 剪发师 选择员工 >|洗发水", rows(perfList));
        View row = perfList.getAdapter().getView(0, null, perfList);
        ((ViewGroup) row.findViewById(R.id.performance_item_type_view)).getChildAt(0).performClick();
        Intent select = nextStarted(staff);
        assertEquals(app.ui.subpage.staff.StaffManageActivity.class.getName(), select.getComponent().getClassName());
        app.bean.EmployeeInfo li = new app.bean.EmployeeInfo();
        li.setId("e1");
        li.setEmpId("007");
        li.setNickName("小李");
        // The picked employee comes back with request code 1 under "info".
        shadowOf(staff).receiveResult(select, 1, new Intent().putExtra("info", li));
        // The default share is 10.0 = 2 × 50 × 0.1, the role's workDed.
        assertEquals("洗剪吹 剪发师 小李 007 ￥10.0|洗发水", rows(perfList));
        perfList.getAdapter().getView(0, null, perfList).findViewById(R.id.perf_price).performClick();
        View share = latestPopupWindowContent();
        ((TextView) share.findViewById(R.id.goods_et)).setText("15");
        share.findViewById(R.id.complete_goods).performClick();
        assertEquals("￥15.0", text(staff, R.id.order_perf_total));
        click(staff, R.id.order_accomp_but);
        // Handing the result back copies the staff and the share onto the add screen.
        handBackResult(add, perf, staff);
        assertEquals("洗剪吹 x2 剪发师 小李 007 15.0", shown(add.findViewById(R.id.order_performance_view)));

        click(add, R.id.order_affirm);
        waitFor(add::isFinishing);
        Map<String, Object> o = backend.table("DT_Order").get(0);
        // The order is saved with status "0", type "1", the member's id and code, and amount 130.
        assertEquals("0 1 王芳 13900000002 " + member.get("id") + " 000001 130",
                o.get("status") + " " + o.get("type") + " " + o.get("name") + " " + o.get("mobile") + " "
                        + o.get("memId") + " " + o.get("memNo") + " " + Backend.str(o.get("amount")));
        // orderListEmp holds the assigned employee with just empId and nickname.
        assertEquals("[{empId=007, empNickName=小李}]", o.get("orderListEmp").toString());
        // The add screen reports result code 1 to the list before finishing.
        assertEquals(1, shadowOf(add).getResultCode());
    }

    @Test
    public void editAPendingOrdersMemberAndPrice() {
        Map<String, Object> member = shopData();
        Map<String, Object> o = insertOrder("201601010001", "0", "2016-01-01",
                "orderService", Arrays.asList(line("1", "洗剪吹", 50, 2)));
        NewOrderDetailsActivity details = openDetails();
        click(details, R.id.order_update);
        Intent edit = nextStarted(details);
        OrderUpdateActivity update = launch(edit);
        ((CheckBox) update.findViewById(R.id.customer_type)).setChecked(true);
        type(update, R.id.member_phone, "13900000002");
        waitFor(() -> text(update, R.id.member_name).equals("王芳"));
        ListView lines = (ListView) update.findViewById(R.id.order_service_view);
        // Tapping a line's price opens a popup, and setting 45 gives 2 × 45 = 90.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.service_price).performClick();
        View price = latestPopupWindowContent();
        ((TextView) price.findViewById(R.id.goods_et)).setText("45");
        price.findViewById(R.id.complete_goods).performClick();
        assertEquals("￥90.0", text(update, R.id.order_total));

        click(update, R.id.order_affirm);
        waitFor(update::isFinishing);
        assertEquals("修改成功", toast());
        // The update turns it into a member order, stores the new price as payUnitPrice and sets
        // the amount to 90.
        assertEquals("1 王芳 " + member.get("id") + " 90 45", o.get("type") + " " + o.get("name") + " " + o.get("memId")
                + " " + Backend.str(o.get("amount")) + " " + Backend.str(((Map<?, ?>) ((List<?>) o.get("orderService")).get(0)).get("payUnitPrice")));
        // After the result goes back, the details screen reloads and shows the new total.
        handBackResult(details, edit, update);
        waitFor(() -> text(details, R.id.order_total).equals("￥90.0"));
    }

    @Test
    public void settleByCardCashAndAManagersSignature() {
        Map<String, Object> member = shopData();
        // A member order of 100 = 2 × 50.
        Map<String, Object> o = insertOrder("201601010001", "0", "2016-01-01", "type", "1",
                "name", "王芳", "mobile", "13900000002", "memId", member.get("id"), "orderService", Arrays.asList(line("1", "洗剪吹", 50, 2)));
        NewOrderDetailsActivity details = openDetails();
        click(details, R.id.order_pay_select);
        Intent pay = nextStarted(details);
        PaymentActivity payment = launch(pay);
        waitFor(() -> text(payment, R.id.order_total).equals("￥100.0"));

        click(payment, R.id.member_card_view);
        Intent card = nextStarted(payment);
        ChoiceCardActivity cards = launch(card);
        // The card screen starts on the first card found, the silver one.
        waitFor(() -> text(cards, R.id.card_pay_name).equals("银卡"));
        click(cards, R.id.member_card_view);
        Intent other = nextStarted(cards);
        app.ui.subpage.member.MemberCardActivity memberCards = launch(other);
        ListView cardList = (ListView) memberCards.findViewById(R.id.obligation_xlist);
        // Four entries for two cards; position 2 picks the second card, the gold one.
        waitFor(() -> cardList.getAdapter().getCount() == 4);
        cardList.performItemClick(null, 2, 2);
        handBackResult(cards, other, memberCards);
        // The gold card's whole balance of 50 at 0.8 covers 50 / 0.8 = 62.5 of the 100, leaving
        // 37.5.
        assertEquals("金卡 ¥50.0 8.0折 37.5", text(cards, R.id.card_pay_name) + " " + text(cards, R.id.card_balance) + " "
                + text(cards, R.id.card_ded) + " " + text(cards, R.id.remaining_price));
        click(cards, R.id.payment_btn);
        handBackResult(payment, card, cards);
        type(payment, R.id.cash_price_ed, "20");
        // 20 in cash leaves 37.5 − 20 = 17.5.
        assertEquals("剩余应收    17.5", text(payment, R.id.remaining_price));

        click(payment, R.id.sign_view);
        Intent sign = nextStarted(payment);
        NewManagerBillActivity bill = launch(sign);
        ListView managers = (ListView) bill.findViewById(R.id.listView);
        waitFor(() -> managers.getAdapter() != null);
        // The signing screen is offered the remaining 17.5 and lists the shop's manager.
        assertEquals("17.5 店长 001 店长(店长)", text(bill, R.id.qiandan_jine_tx) + " " + rows(managers));
        managers.performItemClick(null, 0, 0);
        View pad = bill.findViewById(R.id.myView);
        // A down event and an up event draw a stroke on the pad; without a stroke, saving is
        // refused with 请先签字, as the last test shows.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_UP, 80, 40, 0));
        click(bill, R.id.ll_save);
        handBackResult(payment, sign, bill);
        // The signed 17.5 clears the rest, so 0.0 remains.
        assertEquals("店长(001) 17.5 剩余应收    0.0", text(payment, R.id.bill_name) + " " + text(payment, R.id.sign_price)
                + " " + text(payment, R.id.remaining_price));

        click(payment, R.id.affirm_settle_but);
        waitFor(payment::isFinishing);
        assertEquals("支付成功", toast());
        // payAmount 87.5 is 50 from the card's balance, not the 62.5 it covers, plus 17.5 signed
        // and 20 in cash. The gold card, record 1, is left at 0.
        assertEquals("1 87.5 0", o.get("status") + " " + o.get("payAmount") + " "
                + Backend.str(backend.table("RechargeCardRecordBean").get(1).get("balance")));
        List<?> lines = (List<?>) o.get("orderPayAment");
        Map<?, ?> signed = (Map<?, ?>) lines.get(1);
        // The payments are stored in the order card, signature, cash with their amounts, and the
        // signed one records the signer's employee number.
        assertEquals("101 50 104 17.5 102 20 001", codes(lines) + " " + signed.get("signEmpId"));
        // The signature image is uploaded under its signContent key asynchronously, so the test
        // waits for it.
        waitFor(() -> backend.first("Upload", "key", signed.get("signContent")) != null);
        handBackResult(details, pay, payment);
        waitFor(() -> text(details, R.id.order_state).equals("已完成"));
    }

    @Test
    public void typeALeadingZeroAsTheCardAmountAndPayWhatTheFieldShows() {
        Map<String, Object> member = shopData();
        insertOrder("201601010001", "0", "2016-01-01", "type", "1", "name", "王芳", "mobile", "13900000002",
                "memId", member.get("id"), "orderService", Arrays.asList(line("1", "洗剪吹", 50, 2)));
        PaymentActivity payment = open(openDetails(), R.id.order_pay_select);
        waitFor(() -> text(payment, R.id.order_total).equals("￥100.0"));
        click(payment, R.id.member_card_view);
        Intent card = nextStarted(payment);
        ChoiceCardActivity cards = launch(card);
        waitFor(() -> text(cards, R.id.card_pay_name).equals("银卡"));
        // The card amount is typed as 05 on the card screen.
        type(cards, R.id.cash_price_ed, "05");
        click(cards, R.id.payment_btn);
        handBackResult(payment, card, cards);
        // The field then shows 0, the payment screen records 0.0 on the card, and the full 100.0
        // is still to be paid.
        assertEquals("0 0.0 剩余应收    100.0", text(cards, R.id.cash_price_ed) + " "
                + text(payment, R.id.card_pay_amount) + " " + text(payment, R.id.remaining_price));
    }

    static String codes(List<?> lines) {
        StringBuilder s = new StringBuilder();
        for (Object l : lines) {
            // Writes the code then the amount for each payment, space-separated, for example "101
            // 50 104 17.5 102 20".
            s.append(s.length() > 0 ? " " : "").append(((Map<?, ?>) l).get("payTypeCode")).append(' ')
                    .append(Backend.str(((Map<?, ?>) l).get("payAmount")));
        }
        return s.toString();
    }

    @Test
    public void voidAnOrderFromItsDetails() {
        // Status "2" shows as 签单挂账.
        Map<String, Object> o = insertOrder("201601010001", "2", "2016-01-01");
        NewOrderDetailsActivity details = openDetails();
        assertEquals("签单挂账", text(details, R.id.order_state));
        // On the details screen ll_save voids the order: after confirming, the screen sets result
        // code 1 and the order's status becomes "4".
        click(details, R.id.ll_save);
        assertEquals("确认作废?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText());
        confirmLatestDialog();
        assertEquals(1, shadowOf(details).getResultCode());
        waitFor(() -> "订单已作废".equals(toast()));
        assertEquals("4", o.get("status"));
    }

    @Test
    public void cancelAPendingOrderAndVoidACompletedOneFromTheirRows() {
        Map<String, Object> done = insertOrder("201601010001", "1", "2016-01-01");
        // The later order lists first, so row 1 is the pending order and row 2 the completed one.
        Map<String, Object> pending = insertOrder("201601020001", "0", "2016-01-02");
        OrderFragmentActivity orders = openOrderList().get();
        ListView list = list(orders);
        waitFor(() -> list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(1, null, list);
        // On a pending row this control cancels, giving status "3"; on a completed row the same
        // control voids, giving "4".
        row.findViewById(R.id.order_cancellation).performClick();
        assertEquals("确认取消订单?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText());
        confirmLatestDialog();
        waitFor(() -> "订单已取消".equals(toast()));
        list.getAdapter().getView(2, null, list).findViewById(R.id.order_cancellation).performClick();
        confirmLatestDialog();
        waitFor(() -> "订单已作废".equals(toast()));
        assertEquals("3 4", pending.get("status") + " " + done.get("status"));
        assertEquals("201601020001 已取消 散客|201601010001 已作废 散客", app.newui.OrderTest.rows(orders));
    }

    @Test
    public void createNeedsALineAndOffersMembershipToAnUnknownMobile() {
        shopData();
        OrderFragmentActivity orders = openOrderList().get();
        OrderAddActivity add = open(orders, R.id.ll_save);
        click(add, R.id.order_affirm);
        assertEquals("请至少选择一项服务", toast());
        CheckBox member = (CheckBox) add.findViewById(R.id.customer_type);
        member.setChecked(true);
        type(add, R.id.member_phone, "13900000009");
        // An unknown mobile number makes the screen offer membership.
        android.app.AlertDialog offer = waitForAlertDialogSaying("您还不是会员，是否要开通会员办理会员卡？");
        offer.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining unticks the member box; the main looper is drained so the dialog's handler
        // runs before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(false, member.isChecked());
        assertEquals(0, backend.table("DT_Order").size());
    }

    @Test
    public void settleChecksTheAmountsTheSignerAndTheOrdersState() {
        Map<String, Object> o = insertOrder("201601010001", "0", "2016-01-01");
        Map<String, Object> stale = insertOrder("201601020001", "0", "2016-01-02");
        OrderFragmentActivity orders = openOrderList().get();
        ListView list = list(orders);
        waitFor(() -> list.getAdapter().getCount() == 4);
        // The stale order is marked settled only after the list has loaded, so its row still
        // offers payment. Tapping it makes the screen check again and refuse.
        stale.put("status", "1");
        list.getAdapter().getView(1, null, list).findViewById(R.id.order_payment).performClick();
        waitFor(() -> "订单已结账或已失效".equals(toast()));
        list.getAdapter().getView(2, null, list).findViewById(R.id.order_payment).performClick();
        PaymentActivity payment = launch(nextStarted(orders));
        waitFor(() -> text(payment, R.id.order_total).equals("￥50.0"));
        click(payment, R.id.affirm_settle_but);
        assertEquals("请至少选择一项支付方式", toast());
        click(payment, R.id.member_card_view);
        // The card option is refused on an order that is not a member order.
        assertEquals("该订单非会员", toast());
        type(payment, R.id.cash_price_ed, "40");
        click(payment, R.id.affirm_settle_but);
        // 40 in cash against a total of 50 is refused as a wrong amount.
        assertEquals("支付金额不正确", toast());

        NewManagerBillActivity bill = open(payment, R.id.sign_view);
        click(bill, R.id.ll_save);
        // Saving needs a signer picked first, and then a drawn signature.
        assertEquals("请选择签字人", toast());
        ListView managers = (ListView) bill.findViewById(R.id.listView);
        waitFor(() -> managers.getAdapter() != null);
        managers.performItemClick(null, 0, 0);
        click(bill, R.id.ll_save);
        assertEquals("请先签字", toast());
        // The order is still pending, and no signature was uploaded.
        assertEquals("0 0", o.get("status") + " " + backend.table("Upload").size());
    }
}
