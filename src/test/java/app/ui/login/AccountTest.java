/*
 * Walks the account flows from the intro, login and registration screens, reading each SMS
 * verification code back from the backend's SmsCode table. It checks both the screens started and
 * the UserTO, Shop, Upload and Report rows left behind. Shop tests first sign in a user with no
 * shop, which lands on the shop search, then join, claim, appeal or register a shop from there.
 * Photo steps go through the camera intent and wait for each upload. Several checks read a row map
 * fetched earlier, after the app changed it, so they rely on backend.first returning the stored
 * row itself.
 */
package app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import app.JobTest;
import app.adapter.StoreAdapter;
import app.ui.GuidanceActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registration, passwords and joining or registering a shop. */
public class AccountTest extends JobTest {
    /**
     * A mobile that has no account until a test creates one.
     */
    static final String NEW_MOBILE = "13900000002";

    /** Taps the button that sends the SMS code and returns the code the stand-in kept for the phone. */
    private String smsCode(Activity a, int button, String mobile) {
        // The code row appears only once the send request has been handled, so the test waits for
        // it before reading the code.
        click(a, button);
        waitFor(() -> backend.first("SmsCode", "phone", mobile) != null);
        return (String) backend.first("SmsCode", "phone", mobile).get("code");
    }

    @Test
    public void registerWithSmsCodeCreatesTheAccountAndSignsIn() {
        GuidanceActivity intro = launch(GuidanceActivity.class);
        RegisterActivity register = open(intro, R.id.btn_register);
        type(register, R.id.user_mobile, NEW_MOBILE);
        String code = smsCode(register, R.id.btnGetcode, NEW_MOBILE);
        waitFor(() -> "验证码已发送".equals(toast()));
        // After a send, the button shows a countdown instead of its label.
        assertTrue(text(register, R.id.btnGetcode).endsWith("秒后可重新发送"));

        type(register, R.id.join_code, code);
        type(register, R.id.user_pass, "secret1");
        click(register, R.id.btn_finish);
        // signed in: a user with no shop goes on to find or register one
        assertEquals(StoreRegisterActivity.class.getName(), nextStartedClassName(register));
        // The password is stored exactly as typed.
        assertEquals("secret1", backend.first("UserTO", "mobile", NEW_MOBILE).get("password"));
    }

    @Test
    public void choiceOpensStaffOrShopRegistration() {
        LoginChoiceActivity choice = launch(LoginChoiceActivity.class);
        click(choice, R.id.login_register_btn);
        Intent staff = nextStarted(choice);
        assertEquals(StaffRegisterActivity.class.getName(), staff.getComponent().getClassName());
        click(choice, R.id.store_register_btn);
        Intent store = nextStarted(choice);
        assertEquals(StoreRegisterActivity.class.getName(), store.getComponent().getClassName());
        // Both routes set isRequest to true.
        assertTrue(staff.getBooleanExtra("isRequest", false) && store.getBooleanExtra("isRequest", false));
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneSignsIn() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        ForgetPassActivity forget = open(login, R.id.login_pass_forget);
        // The mobile typed on the login screen is carried over to the reset screen.
        assertEquals(OWNER_MOBILE, text(forget, R.id.store_phone));
        type(forget, R.id.join_code, smsCode(forget, R.id.btnGetcode, OWNER_MOBILE));
        ForgetSetActivity set = open(forget, R.id.nextBtn);
        type(set, R.id.setting_pass_sett, "newpass1");
        type(set, R.id.setting_pass_again, "newpass1");
        click(set, R.id.accomplish);
        assertEquals(LoginActivity.class.getName(), nextStartedClassName(set));
        assertEquals("修改成功，请重新登录", toast());

        login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        // After the reset, the old password is refused and only the new one signs in.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        type(login, R.id.user_pass, "newpass1");
        click(login, R.id.login_btn);
        assertEquals(app.newui.ShowActivity.class.getName(), nextStartedClassName(login));
    }

    @Test
    public void settingsChangePasswordVerifiesTheSignedInMobile() {
        Activity dashboard = logIn();
        Activity settings = open(dashboard, R.id.left_btn);
        ForgetPassActivity revamp = open(settings, R.id.system_update_pass);
        assertEquals("修改密码", text(revamp, R.id.tv_title));
        // The signed-in mobile is shown with its middle four digits masked, and the code goes to
        // that mobile rather than to a typed number.
        assertEquals("138****0001", text(revamp, R.id.store_phone_up));
        type(revamp, R.id.join_code_up, smsCode(revamp, R.id.btnGetcode_up, OWNER_MOBILE));
        click(revamp, R.id.nextBtn);
        // The next screen receives the mobile and the verified code as the phone and authcode
        // extras.
        Intent set = nextStarted(revamp);
        assertEquals(OWNER_MOBILE, set.getStringExtra("phone"));
        assertEquals(backend.first("SmsCode", "phone", OWNER_MOBILE).get("code"), set.getStringExtra("authcode"));
    }

    @Test
    public void firstLoginForcesANewPassword() {
        // Editing the fetched row marks the account as needing a new password at sign-in.
        backend.first("UserTO", "mobile", OWNER_MOBILE).put("resetStatus", 1);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, OWNER_PASSWORD);
        click(login, R.id.login_btn);
        // The sign-in opens the new-password screen instead of the dashboard.
        SettingPassActivity setting = launch(nextStarted(login));
        assertFalse("back from the new password leads to the login screen", login.isFinishing());
        type(setting, R.id.setting_pass_sett, "mine123");
        type(setting, R.id.setting_pass_again, "mine123");
        click(setting, R.id.accomplish);
        assertEquals(app.newui.ShowActivity.class.getName(), nextStartedClassName(setting));
        Map<String, Object> user = backend.first("UserTO", "mobile", OWNER_MOBILE);
        assertEquals("mine123", user.get("password"));
        // Saving stores the new password and clears the reset flag back to 0.
        assertEquals(0, user.get("resetStatus"));
    }

    @Test
    public void emptyOrWrongCodeAndARegisteredMobileShowTheirMessages() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.user_mobile, NEW_MOBILE);
        type(register, R.id.user_pass, "secret1");
        click(register, R.id.btn_finish);
        // An empty code field is refused at once, with no wait.
        assertEquals("请输入验证码", toast());
        String code = smsCode(register, R.id.btnGetcode, NEW_MOBILE);
        waitFor(() -> "验证码已发送".equals(toast()));
        // Picks a code that cannot match the sent one: 654321 if the real code happens to be
        // 123456, otherwise 123456.
        type(register, R.id.join_code, code.equals("123456") ? "654321" : "123456");
        click(register, R.id.btn_finish);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves no account behind.
        assertEquals(null, backend.first("UserTO", "mobile", NEW_MOBILE));

        // Typing a mobile that already has an account and sending it a fresh code leads to a
        // dialog instead of a new account.
        type(register, R.id.user_mobile, OWNER_MOBILE);
        type(register, R.id.join_code, smsCode(register, R.id.btnGetcode, OWNER_MOBILE));
        click(register, R.id.btn_finish);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.view.CustomDialog);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已是示例用户，请使用示例账号登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        // Confirming the dialog goes to the intro and passes the mobile on as the phone extra.
        Intent intro = nextStarted(register);
        assertEquals(GuidanceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(OWNER_MOBILE, intro.getStringExtra("phone"));

        ForgetPassActivity forget = launch(ForgetPassActivity.class);
        type(forget, R.id.store_phone, NEW_MOBILE);
        type(forget, R.id.join_code, "123456");
        click(forget, R.id.nextBtn);
        // The reset screen refuses a mobile that has no account, after the request comes back.
        waitFor(() -> "该手机号未注册".equals(toast()));
    }

    /** A user with no shop signs in: the app opens the shop search (StoreRegisterActivity). */
    private StoreRegisterActivity signInWithoutShop() {
        // The user has no shopId but is activated and needs no reset, so sign-in goes straight to
        // the shop search.
        backend.insert("UserTO", Backend.map("mobile", NEW_MOBILE, "password", "secret1", "sex", 2,
                "adminStatus", 0, "activatedStatus", 1, "resetStatus", 0));
        return launch(logInAs(NEW_MOBILE, "secret1"));
    }

    private static StoreAdapter shops(Activity a) {
        android.widget.ListView list = a.findViewById(R.id.register_staff_list);
        // The shop adapter is wrapped because the list has header or footer views, and unwrapping
        // it gives the shop rows.
        return (StoreAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Taps a view of a row of the shop list. */
    private static void tapRow(Activity a, int row, int id) {
        // Builds a fresh row view from the adapter and clicks a child of it, so the click runs the
        // listeners that getView sets.
        shops(a).getView(row, null, null).findViewById(id).performClick();
    }

    /** Takes a photo for the slot: the chooser's camera button, then the camera's picture is uploaded. */
    private void takePhoto(Activity a, int slot, int uploads) throws Exception {
        click(a, slot);
        // The slot must ask for the image capture action; the helper answers it with a picture
        // that the screen then uploads.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhotoWithCamera(a, 40, 30).getAction());
        // uploads is the expected running total of the Upload table: 1 after the first photo and 2
        // after the second. The progress dialog must also have closed.
        waitFor(() -> backend.table("Upload").size() == uploads && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void staffFindsAShopAsksToJoinAndWithdraws() {
        // Eleven open shops plus one under review, all sharing the name prefix that the search
        // uses.
        for (int i = 1; i <= 11; i++) {
            backend.insert("Shop", Backend.map("name", "分店" + i, "chainName", "美美", "address", "中山路" + i + "号",
                    "status", 1));
        }
        backend.insert("Shop", Backend.map("name", "分店审核中", "chainName", "美美", "status", 0));
        signInWithoutShop();
        LoginChoiceActivity choice = launch(LoginChoiceActivity.class);
        StaffRegisterActivity search = open(choice, R.id.login_register_btn);
        waitFor(() -> shops(search).getCount() == 10); // the first page of all open shops, the owner's first
        type(search, R.id.searchText, "分店");
        click(search, R.id.search_btn);
        waitFor(() -> "分店1".equals(((app.bean.ShopInfo) shops(search).getItem(0)).getName()));
        // Loading the next page raises the count from 10 to 11. That is the eleven open matches,
        // without the shop under review, whose status is 0.
        search.f(); // the list's "more"
        waitFor(() -> shops(search).getCount() == 11);

        // Row 10, the last of the 11, is the eleventh shop.
        tapRow(search, 10, R.id.join_staff);
        StaffJoinActivity join = launch(nextStarted(search));
        assertEquals("分店11", text(join, R.id.store_name_tex));
        type(join, R.id.user_mobile, NEW_MOBILE);
        type(join, R.id.join_code, smsCode(join, R.id.btnGetcode, NEW_MOBILE));
        type(join, R.id.et_user_name, "李四");
        type(join, R.id.et_nickname, "小李");
        // Submitting the join request writes the shop and the real name into the user's row before
        // the review screen shows.
        AuditActivity audit = open(join, R.id.intoBtn);
        Map<String, Object> user = backend.first("UserTO", "mobile", NEW_MOBILE);
        assertEquals(backend.first("Shop", "name", "分店11").get("id"), user.get("shopId"));
        assertEquals("李四", user.get("realName"));
        waitFor(() -> "分店11".equals(text(audit, R.id.basic_store_name)));

        // Leaving the review screen withdraws the request: the user's shopId is cleared and login
        // opens.
        click(audit, R.id.title_laft_text);
        assertEquals(LoginActivity.class.getName(), nextStartedClassName(audit));
        assertEquals("撤销成功", toast());
        assertEquals(null, user.get("shopId"));
    }

    @Test
    public void ownerRegistersANewShopWithPhotosAndWaitsForReview() throws Exception {
        StoreRegisterActivity search = signInWithoutShop();
        AddStoreActivity add = open(search, R.id.register_add);
        type(add, R.id.store_brand_ed, "美美");
        type(add, R.id.store_name_ed, "美美新店");
        type(add, R.id.store_phone_ed, "02088886666");
        type(add, R.id.store_detail_ed, "天河路1号");
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.store_detail_ed)); // the field last typed in
        click(add, R.id.add_store_area);
        // Completing the area popup without changing it fills the area field with the text
        // expected below.
        add.popupWindow.getContentView().findViewById(R.id.complete).performClick();
        assertEquals("北京市北京市东城区", text(add, R.id.store_site_ed));
        click(add, R.id.chb_meirong);
        // The next button keeps the same activity and switches it to the review step, as the new
        // title shows.
        click(add, R.id.nextBtn);
        assertEquals("门店审核", text(add, R.id.tv_title));
        type(add, R.id.et_user_name, "王五");
        type(add, R.id.et_nickname, "老王");
        type(add, R.id.et_user_ID, "11010119900101123X");
        // The ID card photo is uploaded first, so the first Upload row's key becomes the user's
        // idcardImage.
        takePhoto(add, R.id.iv_id_card, 1);
        takePhoto(add, R.id.iv_business_license, 2);
        AuditNewActivity review = open(add, R.id.btn_finish);
        assertEquals("注册成功", toast());

        Map<String, Object> shop = backend.first("Shop", "name", "美美新店");
        assertEquals("北京市", ((Map<?, ?>) shop.get("region")).get("cityName"));
        // Two catalogs are stored after the one category box clicked above.
        assertEquals(2, ((java.util.List<?>) shop.get("catalogs")).size());
        Map<String, Object> user = backend.first("UserTO", "mobile", NEW_MOBILE);
        assertEquals(shop.get("id"), user.get("shopId"));
        // The new shop's owner stays unactivated, status 0, until the review.
        assertEquals(0, user.get("activatedStatus"));
        assertEquals(backend.table("Upload").get(0).get("key"), user.get("idcardImage"));

        click(review, R.id.tv_phone);
        // The phone link opens the dialer with the number, not a direct call.
        Intent dial = nextStarted(review);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void ownerClaimsAFreeShopAndALockedOneOffersAppeal() throws Exception {
        backend.insert("Shop", Backend.map("name", "无主店", "chainName", "自由", "address", "", "status", 1));
        StoreRegisterActivity search = signInWithoutShop();
        // Two rows are expected. The first already has an owner and offers an appeal instead of a
        // claim.
        waitFor(() -> shops(search).getCount() == 2);
        assertEquals("申诉", ((Button) shops(search).getView(0, null, null).findViewById(R.id.store_claim_or_appeal)).getText());
        tapRow(search, 0, R.id.store_claim_or_appeal);
        // Appealing starts the next screen with flag 2.
        assertEquals(2, nextStarted(search).getIntExtra("flag", 0));

        tapRow(search, 1, R.id.store_claim_or_appeal);
        StoreAppealClaimActivity claim = launch(nextStarted(search));
        assertEquals("门店认领", text(claim, R.id.tv_title));
        assertEquals("无主店", text(claim, R.id.store_name_ed));
        click(claim, R.id.btn_finish);
        // The address is checked first, and the shop name is already filled in from the row.
        assertEquals("请输入详细地址", toast());
        type(claim, R.id.store_detail_ed, "东路1号");
        type(claim, R.id.et_user_name, "赵六");
        type(claim, R.id.et_user_ID, "110101199001011234");
        takePhoto(claim, R.id.iv_id_card, 1);
        takePhoto(claim, R.id.iv_business_license, 2);
        click(claim, R.id.btn_finish);
        assertEquals(AuditNewActivity.class.getName(), nextStartedClassName(claim));
        assertEquals("认领成功", toast());
        Map<String, Object> user = backend.first("UserTO", "mobile", NEW_MOBILE);
        assertEquals(backend.first("Shop", "name", "无主店").get("id"), user.get("shopId"));
        // regType is compared as the Double 2.0, because that is the type of the value stored in
        // the row.
        assertEquals(2.0, user.get("regType"));
        assertEquals(0, user.get("activatedStatus"));
        // The claimed address is kept in a nested claimShop map on the user row.
        assertEquals("东路1号", ((Map<?, ?>) user.get("claimShop")).get("address"));
    }

    @Test
    public void complaintAboutAShopIsStored() {
        Map<String, Object> shop = testShop();
        // The shop row goes through a JSON round trip into the ShopInfo bean, which the screen
        // takes as its extra.
        app.bean.ShopInfo info = Backend.GSON.fromJson(Backend.GSON.toJson(shop), app.bean.ShopInfo.class);
        StoreAppealActivity appeal = launch(new Intent(RuntimeEnvironment.getApplication(), StoreAppealActivity.class)
                .putExtra("shopInfo", info));
        type(appeal, R.id.appeal_value, "这是我的店，被别人认领了");
        type(appeal, R.id.appeal_phone, NEW_MOBILE);
        click(appeal, R.id.nextBtn);
        waitFor(() -> "提交成功".equals(toast()));
        // After a successful submit, the screen finishes by itself.
        assertTrue(appeal.isFinishing());
        // The complaint is stored as a Report row of type complain that points at the shop's id.
        Map<String, Object> report = backend.table("Report").get(0);
        assertEquals(shop.get("id"), report.get("dataId"));
        assertEquals("complain", report.get("type"));
        assertEquals("这是我的店，被别人认领了", report.get("message"));
    }
}
