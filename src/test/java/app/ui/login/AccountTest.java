package app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.JobTest;
import app.ui.GuidanceActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Map;

import org.junit.Test;

/** Registration, passwords and joining or registering a shop (issue 3). */
public class AccountTest extends JobTest {
    static final String NEW_MOBILE = "13900000002";

    /** Taps the button that sends the SMS code and returns the code the stand-in kept for the phone. */
    private String smsCode(Activity a, int button, String mobile) {
        click(a, button);
        waitFor(() -> backend.first("SmsCode", "phone", mobile) != null);
        return (String) backend.first("SmsCode", "phone", mobile).get("code");
    }

    private static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void registerWithSmsCodeCreatesTheAccountAndSignsIn() {
        GuidanceActivity intro = launch(GuidanceActivity.class);
        click(intro, R.id.btn_register);
        RegisterActivity register = launch(nextStarted(intro));
        type(register, R.id.user_mobile, NEW_MOBILE);
        String code = smsCode(register, R.id.btnGetcode, NEW_MOBILE);
        waitFor(() -> "验证码已发送".equals(toast()));
        assertTrue(text(register, R.id.btnGetcode).endsWith("秒后可重新发送"));

        type(register, R.id.join_code, code);
        type(register, R.id.user_pass, "secret1");
        click(register, R.id.btn_finish);
        // signed in: a user with no shop goes on to find or register one
        assertEquals(StoreRegisterActivity.class.getName(), started(register));
        assertEquals("secret1", backend.first("UserTO", "mobile", NEW_MOBILE).get("password"));
    }
}
