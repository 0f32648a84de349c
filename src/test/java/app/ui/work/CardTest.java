package app.ui.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.JobTest;
import app.newui.ShowActivity;
import app.newui.WorkbenchActivity;
import app.ui.AuthManager;
import app.ui.login.LoginActivity;
import app.ui.subpage.member.PrepaidPhoneCardsActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Map;

import org.junit.Test;

/** Opening a prepaid card, topping it up, repaying credit and the card records (issue 8), from the cashier hub. */
public class CardTest extends JobTest {

    private String shopId;

    /** Signs in and goes dashboard, cashier hub (once the user's rights are loaded). */
    private WorkbenchActivity hub() {
        shopId = String.valueOf(backend.first("Shop", "name", "测试美发店").get("id"));
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        ShowActivity dashboard = launch(nextStarted(login));
        waitFor(() -> AuthManager.userAuthList != null);
        click(dashboard, R.id.show_new_cashiers);
        return launch(nextStarted(dashboard));
    }

    private <T extends Activity> T open(Activity from, int button) {
        click(from, button);
        return launch(nextStarted(from));
    }

    /** Hands the result the called screen finished with back to its caller. */
    private static void back(Activity caller, Intent started, Activity called) {
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(ListView list, int row) {
        list.performItemClick(null, row + 1, 0);
    }

    private Map<String, Object> templet(String name, int type, int period, double openLimit) {
        return backend.insert("RechargeCardTempletBean", Backend.map("shopId", shopId, "name", name, "type", type,
                "period", period, "discount", 0.9, "openLimit", openLimit, "rechargeLimit", 0.0,
                "largessLimit", 0.0, "largessOpen", 0, "usable", 1));
    }

    /** Adds a sales person on the screen through AddSaler and SelectSalerActivity (the shop owner, emp 001). */
    private void addSaler(Activity screen, String sales) {
        click(screen, R.id.addoptions_set);
        Intent toAdd = nextStarted(screen);
        AddSaler add = launch(toAdd);
        click(add, R.id.relativeLayout1);
        Intent toSelect = nextStarted(add);
        SelectSalerActivity select = launch(toSelect);
        ListView staff = select.findViewById(R.id.Staff_listView);
        waitFor(() -> staff.getCount() == 3);
        tapRow(staff, 0);
        back(add, toSelect, select);
        type(add, R.id.xiaoshoue_tx, sales);
        click(add, R.id.addvote_savevote);
        back(screen, toAdd, add);
    }

    @Test
    public void openACardForANewCustomerPaidInCash() {
        WorkbenchActivity hub = hub();
        Map<String, Object> gold = templet("金卡", 2, 12, 1000.0);
        OpenTheCardActivity open = open(hub, R.id.work_but_calorie);
        type(open, R.id.input_phone, "13512345678");
        waitFor(() -> !OpenTheCardActivity.useCard && !open.loadingDialog2.isShowing());
        type(open, R.id.input_member_name, "王五");
        click(open, R.id.sex_status);

        click(open, R.id.card_type);
        Intent toPick = nextStarted(open);
        PrepaidPhoneCardsActivity picker = launch(toPick);
        ListView templets = picker.findViewById(R.id.prepaid_phone_card);
        waitFor(() -> templets.getCount() == 3);
        tapRow(templets, 0);
        back(open, toPick, picker);
        assertEquals("金卡 实物卡 ￥1000.0 12 个月", text(open, R.id.cardname_tx) + " " + text(open, R.id.cardtype_name)
                + " " + text(open, R.id.cardjine_tx) + " " + text(open, R.id.cardnian_tx));
        type(open, R.id.cardnumber_tx, "A0001");
        addSaler(open, "1000");
        click(open, R.id.cash_pay_iv);

        click(open, R.id.pay_btn);
        PayActivity pay = launch(nextStarted(open));
        assertEquals("开卡结账", text(pay, R.id.tv_title));
        assertEquals("总计: ￥1000", text(pay, R.id.all));
        type(pay, R.id.cash_Accounts_receivable, "1000");
        click(pay, R.id.Confirm_receipt_btn);
        OpenTheCardSuccessfulActivity done = launch(nextStarted(pay));

        assertEquals("办卡成功", text(done, R.id.tv_title));
        assertEquals("王五 男 13512345678", text(done, R.id.huiyuan_name_tx) + " " + text(done, R.id.huiyuan_sex) + " "
                + text(done, R.id.huiyuan_phoneNumber));
        assertEquals("金卡 实物卡 A0001 ￥1000.0", text(done, R.id.card_title) + " " + text(done, R.id.card_type) + " "
                + text(done, R.id.vv_period_of_validity) + " " + text(done, R.id.yue_tx));
        assertEquals(1, ((ListView) done.findViewById(R.id.Sale_listview)).getCount());
        Map<String, Object> card = backend.first("RechargeCardRecordBean", "cardSerial", "A0001");
        assertEquals(backend.first("LeaguerBean", "mobile", "13512345678").get("id"), card.get("memberId"));
        assertEquals(gold.get("id"), card.get("templetId"));
    }
}
