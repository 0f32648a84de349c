/*
 * Drives the older order screens against the test backend. signIn seeds a shop with one service
 * and one product, each with one staff role. The helpers walk the category, item and staff screens
 * and then hand each result back up the chain. The tests create orders and check the saved lines
 * and amounts, search services and enforce the form's checks. On an inserted pending order they
 * edit, void and settle by card and cash, and show a manager-signed payment's signature image;
 * every test calls signIn first, since it fills shopId, cut and shampoo.
 */
package app.ui.subpage.order;

import static app.ui.subpage.order.OrderTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.bean.EmployeeInfo;
import app.ui.subpage.staff.StaffManageActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The older order flow: nothing opens its screens, so they are started directly after signing in. */
public class OlderOrderTest extends JobTest {

    /**
     * Set by signIn: cut is the stored service record and shampoo the stored product, read later
     * for their ids and category.
     */
    private String shopId;
    private Map<String, Object> cut, shampoo;

    /** Signs in; the shop has a service category with 洗剪吹 and a brand with 洗发水, each with one staff role. */
    private void signIn() {
        shopId = testShopId();
        // Two categories, kind "proj" for services and kind "good" for brands; the items point at
        // them through shopCodeId.
        Map<String, Object> cuts = backend.insert("ShopCode", Backend.map("kind", "proj", "shopSerial", shopId, "name", "剪发"));
        Map<String, Object> brand = backend.insert("ShopCode", Backend.map("kind", "good", "shopSerial", shopId, "name", "欧莱雅"));
        // Each item carries one role in shopProjDed or shopGoodDed, which is why pickStaff expects
        // exactly one role row.
        cut = backend.insert("ShopProjectBean", Backend.map("shopSerial", shopId, "shopCodeId", cuts.get("id"), "projNo", "P01",
                "projName", "洗剪吹", "projPrice", 50.0, "status", "1",
                "shopProjDed", Arrays.asList(Backend.map("workName", "发型师", "workDed", 0.1))));
        shampoo = backend.insert("ShopGood", Backend.map("shopSerial", shopId, "shopCodeId", brand.get("id"), "goodNo", "G01",
                "goodName", "洗发水", "goodPrice", 30.0, "status", "1",
                "shopGoodDed", Arrays.asList(Backend.map("workName", "销售", "workDed", 0.05))));
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);
    }

    /**
     * Sets only id, empId, and userId as "u" plus the id, so "501" gives "u501".
     */
    private static EmployeeInfo employee(String id, String empId) {
        EmployeeInfo e = new EmployeeInfo();
        e.setId(id);
        e.setEmpId(empId);
        e.setUserId("u" + id);
        return e;
    }

    /** Hands the result a screen finished with back to the screen that started it. */
    private static void giveBack(Activity to, Intent started, Activity from) {
        // The result is handed back only once the screen has finished, which it does on
        // confirming.
        assertTrue(from.isFinishing());
        handBackResult(to, started, from);
    }

    /** Waits for the list's first row and taps it; returns the screen it opens. */
    private static Intent tapFirstRow(Activity a, int list) {
        ListView rows = a.findViewById(list);
        // Waits for more than two entries before tapping entry 0; in the search test one service
        // gives a count of 3.
        waitFor(() -> rows.getCount() > 2);
        tapRow(rows, 0);
        return nextStarted(a);
    }

    /** On the staff screen of a service or product: picks the employee for its first role and confirms. */
    private static void pickStaff(Activity staff, EmployeeInfo who) {
        ViewGroup roles = staff.findViewById(R.id.ll_conatainer);
        waitFor(() -> roles.getChildCount() == 1);
        // Tapping the role row's emp_remove control starts the employee picker, whose answer is
        // fed in with request code 1 under "info".
        roles.getChildAt(0).findViewById(R.id.emp_remove).performClick();
        Intent pick = nextStarted(staff);
        assertEquals(StaffManageActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(staff).receiveResult(pick, 1, new Intent().putExtra("info", who));
        // The role row must show the picked employee's empId before confirming.
        assertEquals(who.getEmpId(), ((TextView) roles.getChildAt(0).findViewById(R.id.emp_id)).getText().toString());
        click(staff, R.id.confirm);
    }

    /** Adds a service or product through the category, item and staff screens, as the form's button does. */
    private static void add(Activity form, int button, EmployeeInfo who) {
        // The chain runs form, category list, item list, staff screen, and each intent is kept so
        // its result can be routed back.
        click(form, button);
        Intent chooseIntent = nextStarted(form);
        Activity choose = launch(chooseIntent);
        Intent listIntent = tapFirstRow(choose, R.id.list_view);
        Activity list = launch(listIntent);
        // The goods list uses its own list id, so the item screen's class decides which id to tap.
        Intent staffIntent = tapFirstRow(list, list instanceof app.ui.subpage.member.GoodsActivity
                ? R.id.goods_list_view : R.id.list_view);
        Activity staff = launch(staffIntent);
        pickStaff(staff, who);
        // Results go back from the innermost screen outward: the item list needs the staff result
        // before it finishes and reports to the category list, which then reports to the form.
        giveBack(list, staffIntent, staff);
        giveBack(choose, listIntent, list);
        giveBack(form, chooseIntent, choose);
    }

    @Test
    public void createAnOrderWithAServiceAndTwoOfAProductAndTheirStaff() {
        signIn();
        OrderFormAddActivity form = launch(OrderFormAddActivity.class);
        assertEquals("新增水单", text(form, R.id.tv_title));
        // On this form ll_btn_addGood leads to the service and id_btn_add_project to the product,
        // as the asserted containers show.
        add(form, R.id.ll_btn_addGood, employee("501", "007"));
        add(form, R.id.id_btn_add_project, employee("502", "009"));
        ViewGroup services = form.findViewById(R.id.id_items_project_container);
        ViewGroup goods = form.findViewById(R.id.id_items_goods_container);
        assertEquals("洗剪吹 ¥50.0 删除 服务员工:007 更换员工", shown(services));
        ViewGroup count = goods.getChildAt(0).findViewById(R.id.tv_good_buy_num);
        // Child 2 of the count widget is the + control; one tap raises the product from 1 to 2.
        count.getChildAt(2).performClick(); // +
        assertEquals("洗发水 ¥30.0 删除 - 2 + 服务员工:009 更换员工", shown(goods));

        click(form, R.id.btn_submit);
        // The save runs asynchronously, and the form finishes once it returns.
        waitFor(form::isFinishing);
        Map<String, Object> order = backend.table("DT_Order").get(0);
        assertEquals("2", order.get("type"));
        assertEquals("0", order.get("status"));
        // 110 is one service at 50 plus two products at 30.
        assertEquals(110.0, Backend.num(order.get("amount")), 0.001);
        // The order is billed to the signed-in owner's user record.
        assertEquals(Backend.str(backend.first("UserTO", "mobile", OWNER_MOBILE).get("id")), order.get("billingPersonId"));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("orderService");
        // Lines keep the order they were added in, each with its count and its first staff
        // member's empId and role.
        assertEquals("洗剪吹 1 007 发型师", line(lines.get(0), "projName"));
        assertEquals("洗发水 2 009 销售", line(lines.get(1), "goodName"));
    }

    @Test
    public void searchTheServicesOfACategoryByName() {
        signIn();
        // A second service in the same category, so the item list holds two.
        backend.insert("ShopProjectBean", Backend.map("shopSerial", shopId, "shopCodeId", cut.get("shopCodeId"), "projNo", "P02",
                "projName", "烫发", "projPrice", 200.0, "status", "1"));
        OrderFormAddActivity form = launch(OrderFormAddActivity.class);
        click(form, R.id.ll_btn_addGood);
        Activity services = launch(tapFirstRow(launch(nextStarted(form)), R.id.list_view));
        ListView rows = services.findViewById(R.id.list_view);
        // Two services give a count of 4; after searching for part of the second name, one remains
        // and the count is 3.
        waitFor(() -> rows.getCount() == 4);
        type(services, R.id.text_search, "烫");
        click(services, R.id.button_search);
        waitFor(() -> rows.getCount() == 3);
        // The row left after the search must be the one whose name matched.
        assertTrue(visibleRows(rows, 1, 2).contains("烫发"));
    }

    @Test
    public void deleteTheFirstOfTwoProductRowsThenAddOneToTheOther() {
        signIn();
        OrderFormAddActivity form = launch(OrderFormAddActivity.class);
        // Both adds go through the product button, giving two product rows, with staff 007 and
        // then 009.
        add(form, R.id.id_btn_add_project, employee("501", "007"));
        add(form, R.id.id_btn_add_project, employee("502", "009"));
        ViewGroup goods = form.findViewById(R.id.id_items_goods_container);
        // Deleting row 0 moves the 009 row to index 0, and the + then raises it to 2.
        goods.getChildAt(0).findViewById(R.id.iv_good_delete).performClick();
        ((ViewGroup) goods.getChildAt(0).findViewById(R.id.tv_good_buy_num)).getChildAt(2).performClick(); // +
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        Map<String, Object> order = backend.table("DT_Order").get(0);
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("orderService");
        assertEquals(1, lines.size());
        assertEquals("洗发水 2 009 销售", line(lines.get(0), "goodName"));
        // 60 is two products at 30; the deleted row adds nothing.
        assertEquals(60.0, Backend.num(order.get("amount")), 0.001);
    }

    @Test
    public void memberOrdersNeedTheMembersMobileAndEveryOrderALine() {
        signIn();
        Map<String, Object> member = backend.insert("LeaguerBean", Backend.map("code", "000001", "shopId", shopId,
                "name", "李四", "sex", 2, "mobile", "13712345678"));
        OrderFormAddActivity form = launch(OrderFormAddActivity.class);
        // With nothing added and the member box unticked, the line check is the one that speaks.
        click(form, R.id.btn_submit);
        assertEquals("请至少输入一项服务或项目", toast());
        click(form, R.id.cb_isMember);
        // Once the member box is ticked, the phone checks come before the line check, even with no
        // line added yet.
        click(form, R.id.btn_submit);
        assertEquals("请输入会员手机号", toast());
        // A partial number finds no member.
        type(form, R.id.et_member_phone, "1371234");
        click(form, R.id.btn_submit);
        assertEquals("查询无此会员", toast());

        type(form, R.id.et_member_phone, "13712345678");
        // Typing the full number loads the matching member into form.members; waiting for it keeps
        // the submit from running before the lookup returns.
        waitFor(() -> !form.members.isEmpty());
        add(form, R.id.ll_btn_addGood, employee("501", "007"));
        type(form, R.id.et_member_name, "李四");
        type(form, R.id.tv_gender, "女");
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        Map<String, Object> order = backend.table("DT_Order").get(0);
        // Type "1" marks a member order; gender "2" matches the member's sex value, and memNo is
        // the member's code.
        assertEquals("1 李四 2 13712345678 000001", order.get("type") + " " + order.get("name") + " " + order.get("gender")
                + " " + order.get("mobile") + " " + order.get("memNo"));
        assertEquals(member.get("id"), order.get("memId"));
    }

    /** A pending order as the stand-in keeps it: 洗剪吹 by 007 and two 洗发水 sold by 009. */
    private Map<String, Object> pendingOrder(String type) {
        // Status "0" shows as 待付款 on the details screen, and amount 110 is 50 for the service line
        // plus 2 × 30 for the product line. serviceCode "1" goes with projName and "2" with
        // goodName. Each line names one staff member with a role and share.
        return backend.insert("DT_Order", Backend.map("shopSerial", shopId, "orderNo", "202405010001", "type", type,
                "status", "0", "amount", 110.0, "createDate", "2024-05-01 10:00:00", "mobile", "13712345678",
                "orderListEmp", new java.util.ArrayList<>(), "orderService", new java.util.ArrayList<>(Arrays.asList(
                        Backend.map("serviceId", cut.get("id"), "serviceCode", "1", "projName", "洗剪吹", "amount", 50.0,
                                "unitPrice", 50.0, "payUnitPrice", 50.0, "goodsNum", 1, "flag", "1", "status", "0", "orderSeviceEmp",
                                Arrays.asList(Backend.map("empId", "007", "workName", "发型师", "workDed", 0.1))),
                        Backend.map("serviceId", shampoo.get("id"), "serviceCode", "2", "goodName", "洗发水", "amount", 30.0,
                                "unitPrice", 30.0, "payUnitPrice", 30.0, "goodsNum", 2, "flag", "1", "status", "0", "orderSeviceEmp",
                                Arrays.asList(Backend.map("empId", "009", "workName", "销售", "workDed", 0.05)))))));
    }

    private static OrderDetailsActivity details(Map<String, Object> order) {
        // The details screen loads the order by the id passed as a string extra; its order number
        // appearing means the load has finished.
        OrderDetailsActivity details = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("id", Backend.str(order.get("id"))));
        waitFor(() -> text(details, R.id.order_details_orderNo).equals(order.get("orderNo")));
        return details;
    }

    @Test
    public void editAnOrderOnItsDetails() {
        signIn();
        Map<String, Object> order = pendingOrder("2");
        OrderDetailsActivity details = details(order);
        // Type "2" displays as 散客 and status "0" as 待付款.
        assertEquals("待付款 散客 ¥110.00", text(details, R.id.order_details_status) + " "
                + text(details, R.id.order_details_type) + " " + text(details, R.id.order_details_total));
        ViewGroup services = details.findViewById(R.id.order_details_service_container);
        ViewGroup goods = details.findViewById(R.id.order_details_goods_container);
        assertEquals("洗剪吹 ¥50.00 服务员工:007", shown(services));
        assertEquals("洗发水 ¥30.00 2 服务员工:009", shown(goods));

        click(details, R.id.order_details_update);
        ((ViewGroup) goods.getChildAt(0).findViewById(R.id.irregular_add_good_spare_quantity)).getChildAt(2).performClick();
        // The service line is deleted, then a new one is added through the same staff chain, this
        // time with employee 011.
        services.getChildAt(0).findViewById(R.id.irregular_add_service_spare_Del_button).performClick();
        add(details, R.id.order_details_add_service, employee("503", "011"));
        // 140 is 3 × 30 for the product plus 50 for the re-added service.
        assertEquals("¥140.00", text(details, R.id.order_details_total));
        click(details, R.id.order_details_save);
        // The saved result comes back asynchronously, so the test waits for the product row to
        // show the new count.
        waitFor(() -> shown(goods).startsWith("洗发水 ¥30.00 3"));
        assertEquals("洗剪吹 ¥50.00 服务员工:011", shown(services));
        assertEquals("¥140.00", text(details, R.id.order_details_total));
        // The deleted service's line is gone and the new one is appended, so the product line now
        // comes first.
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("orderService");
        assertEquals(2, lines.size());
        assertEquals("洗发水 3 009 销售", line(lines.get(0), "goodName"));
        assertEquals("洗剪吹 1 011 发型师", line(lines.get(1), "projName"));
        assertEquals(140.0, Backend.num(order.get("amount")), 0.001);
    }

    @Test
    public void cancelAnOrderFromItsDetails() {
        signIn();
        Map<String, Object> order = pendingOrder("2");
        OrderDetailsActivity details = details(order);
        // On this screen the back image asks to void the order; confirming finishes the screen and
        // sets status "3".
        click(details, R.id.menu_back_img);
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认作废?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.isFinishing() && "3".equals(order.get("status")));
    }

    /** Taps a line's payment field (in edit mode) and picks an option of the popup. */
    private static void pay(ViewGroup line, int option) {
        // Each line has its own payment field, and the popup's option picks how that line is paid.
        line.findViewById(R.id.pro_payway_edit).performClick();
        latestPopupWindowContent().findViewById(option).performClick();
    }

    @Test
    public void settleAMemberOrderByCardAndCash() {
        signIn();
        // The card has balance 200; the card sent back later carries this record's id, which ties
        // the deduction to it.
        Map<String, Object> card = backend.insert("RechargeCardRecordBean", Backend.map("shopId", shopId, "cardSerial", "A001",
                "type", 1, "balance", 200.0));
        Map<String, Object> order = pendingOrder("1");
        OrderDetailsActivity details = details(order);
        click(details, R.id.order_details_affirm_account);
        Intent settleIntent = nextStarted(details);
        AffirmAccountActivity settle = launch(settleIntent);
        ViewGroup services = settle.findViewById(R.id.content_order_item_layout);
        ViewGroup goods = settle.findViewById(R.id.Payment_layout);
        waitFor(() -> services.getChildCount() == 1 && goods.getChildCount() == 1);

        click(settle, R.id.pro_price_add);
        Intent cards = nextStarted(settle);
        // The card picker is started with the order's mobile number.
        assertEquals("13712345678", cards.getStringExtra("mobile"));
        // The chosen card is built by a JSON round trip from a map into the bean, with discount
        // 0.8.
        app.bean.RechargeCardRecordExBean gold = Backend.GSON.fromJson(Backend.GSON.toJson(Backend.map("id", card.get("id"),
                "balance", 200.0, "discount", 0.8, "templetName", "金卡")), app.bean.RechargeCardRecordExBean.class);
        shadowOf(settle).receiveResult(cards, 1, new Intent().putExtra("PrepaidCard", gold));
        // The service line is paid by card and the product line in cash.
        pay(services, R.id.pro_online_pay_layout);
        pay(goods, R.id.pro_cash_pay_layout);
        // 100 is 50 × 0.8 = 40 on the card plus 2 × 30 = 60 in cash.
        assertEquals("¥100.00", text(settle, R.id.Payment_total));
        click(settle, R.id.edit_mode_button);
        click(settle, R.id.settle_order_confirm);
        Intent checkIntent = nextStarted(settle);
        ConfirmTheCheckActivity check = launch(checkIntent);
        // The check screen shows the discount as 0.8 × 10 = 8.0, the card payment 40, the card's
        // rest 200 − 40 = 160, the cash 60 and the total 100.
        assertEquals("金卡 8.0 ¥40.0 ¥160.0 ¥60.0 100.0", text(check, R.id.member_type) + " " + text(check, R.id.member_discount)
                + " " + text(check, R.id.pay_money) + " " + text(check, R.id.pay_residue) + " "
                + text(check, R.id.cash_pay_money) + " " + text(check, R.id.total));

        click(check, R.id.accounts_but);
        waitFor(check::isFinishing);
        assertEquals("结账成功", toast());
        // After settling, the card record is debited to 160, and the order has status "1" with 100
        // paid.
        assertEquals(160.0, Backend.num(card.get("balance")), 0.001);
        assertEquals("1", order.get("status"));
        assertEquals(100.0, Backend.num(order.get("payAmount")), 0.001);
        // Results go back from the check screen to the settle screen, then to the details screen,
        // which reloads as completed.
        giveBack(settle, checkIntent, check);
        giveBack(details, settleIntent, settle);
        waitFor(() -> "已完成".equals(text(details, R.id.order_details_status)));
        assertEquals("卡付 8.0折 ¥40.00 现金支付 ¥60.00", shown(details.findViewById(R.id.order_details_payment_container)));
        assertEquals("¥100.00", text(details, R.id.order_details_total));
    }

    @Test
    public void settlingNeedsAPaymentForEveryLineAndEnoughOnTheCard() {
        signIn();
        // Balance 30 is below the 40 the service costs on the card at 0.8, so the shortfall notice
        // must appear.
        Map<String, Object> card = backend.insert("RechargeCardRecordBean", Backend.map("shopId", shopId, "balance", 30.0));
        OrderDetailsActivity details = details(pendingOrder("1"));
        AffirmAccountActivity settle = open(details, R.id.order_details_affirm_account);
        ViewGroup services = settle.findViewById(R.id.content_order_item_layout);
        ViewGroup goods = settle.findViewById(R.id.Payment_layout);
        waitFor(() -> services.getChildCount() == 1 && goods.getChildCount() == 1);
        click(settle, R.id.edit_mode_button);
        click(settle, R.id.settle_order_confirm);
        // Confirming with no payment chosen for the lines is refused.
        assertEquals("请选择您的支付方式", toast());

        click(settle, R.id.pro_price_add);
        shadowOf(settle).receiveResult(nextStarted(settle), 1, new Intent().putExtra("PrepaidCard", Backend.GSON.fromJson(
                Backend.GSON.toJson(Backend.map("id", card.get("id"), "balance", 30.0, "discount", 0.8, "templetName", "银卡")),
                app.bean.RechargeCardRecordExBean.class)));
        pay(services, R.id.pro_online_pay_layout);
        pay(goods, R.id.pro_cash_pay_layout);
        assertEquals(View.VISIBLE, settle.findViewById(R.id.balances_foe_notenough).getVisibility());
        click(settle, R.id.edit_mode_button);
        click(settle, R.id.settle_order_confirm);
        assertEquals("余额不足", toast());
        // The low balance stops the flow, so no check screen is started.
        assertEquals(null, shadowOf(settle).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theManagerSignedPaymentOfASettledOrderShowsTheSignature() throws Exception {
        signIn();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 4 × 4 PNG is stored under the key the order lines name, so the viewer has a real
        // image to decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        backend.insert("Upload", Backend.map("key", "sign-1.png", "data", png.toByteArray()));
        Map<String, Object> order = pendingOrder("2");
        order.put("status", "1");
        order.put("payAmount", 110.0);
        // Each line is marked paid with its amount times its count, 50 × 1 and 30 × 2, which add
        // up to the order's 110. All lines use the manager-signing type and the same signature
        // key.
        for (Map<String, Object> l : (List<Map<String, Object>>) order.get("orderService")) {
            l.putAll(Backend.map("status", "1", "payAmount", Backend.num(l.get("amount")) * Backend.num(l.get("goodsNum")),
                    "payTypeCode", "104", "payTypeName", "经理签单", "signContent", "sign-1.png"));
        }
        OrderDetailsActivity details = details(order);
        ViewGroup payments = details.findViewById(R.id.order_details_payment_container);
        // Both signed lines show as a single payment entry of 110.
        assertEquals("经理签单 ¥110.00 查看签单", shown(payments));
        // The image URL is built from imageBaseUrl, which loads after the screen opens, so the
        // test waits before tapping.
        waitFor(() -> details.imageBaseUrl.startsWith("http"));
        payments.getChildAt(0).performClick();
        Intent show = nextStarted(details);
        // The viewer gets one URL, made of the base and the signature key.
        assertEquals(Arrays.asList("http://upload.example/upload//sign-1.png"), show.getStringArrayListExtra("imgList"));
        app.ui.subpage.ImageViewActivity viewer = launch(show);
        ViewGroup pager = viewer.findViewById(R.id.imgPager);
        // The image counts as shown once the pager's only page is visible with a drawable; the
        // progress bar must then be hidden.
        waitFor(() -> pager.getChildCount() == 1 && pager.getChildAt(0).getVisibility() == View.VISIBLE
                && ((android.widget.ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.process_progressBar).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static String line(Map<String, Object> l, String name) {
        // Reads only the first staff member of a line and gives name, count, empId and role, for
        // example "洗发水 2 009 销售".
        Map<String, Object> emp = ((List<Map<String, Object>>) l.get("orderSeviceEmp")).get(0);
        return l.get(name) + " " + Backend.str(l.get("goodsNum")) + " " + emp.get("empId") + " " + emp.get("workName");
    }
}
