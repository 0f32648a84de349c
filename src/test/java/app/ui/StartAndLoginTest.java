/*
 * Checks how the start screen routes and how the login screen behaves, against the shared
 * preferences the app reads. The FIRST flag in the "toload" file decides between the intro pages
 * and login. The "beautyorder" file holds the saved mobile and the shop name. Sign-in is checked
 * against the backend's accounts, while empty fields are refused by a toast at once.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.JobTest;
import app.newui.ShowActivity;
import app.ui.login.LoginActivity;
import app.ui.login.RegisterActivity;

import com.rentelor.beautyorder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Start, intro pages and signing in. */
public class StartAndLoginTest extends JobTest {

    /**
     * Marks the intro as already seen. commit writes synchronously, so the next launch reads the
     * flag.
     */
    private static void firstLaunchDone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("toload", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST", true).commit();
    }

    @Test
    public void firstLaunchShowsIntroThenLaterLaunchesGoToLoginWithSavedMobile() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // With FIRST unset, as on a fresh install, the start screen goes to the intro.
        assertEquals(GuidanceActivity.class.getName(), nextStartedClassName(welcome));

        firstLaunchDone();
        RuntimeEnvironment.getApplication().getSharedPreferences("beautyorder", Context.MODE_PRIVATE).edit()
                .putString("mobile", OWNER_MOBILE).commit();
        Intent next = nextStarted(launch(WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = launch(next);
        // The login field is filled from the mobile saved in preferences.
        assertEquals(OWNER_MOBILE, text(login, R.id.user_mobile));
    }

    @Test
    public void introButtonsOpenLoginAndRegister() {
        GuidanceActivity intro = launch(GuidanceActivity.class);
        click(intro, R.id.btn_register);
        assertEquals(RegisterActivity.class.getName(), nextStartedClassName(intro));
        intro = launch(GuidanceActivity.class);
        click(intro, R.id.btnEnter);
        assertEquals(LoginActivity.class.getName(), nextStartedClassName(intro));
        // Entering from the intro sets FIRST itself, so the intro shows only once.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("toload", Context.MODE_PRIVATE)
                .getBoolean("FIRST", false));
    }

    @Test
    public void loginOpensDashboardAndAutoLoginFollows() {
        // logInAs returns the intent started after a successful sign-in, which here must be the
        // dashboard.
        assertEquals(ShowActivity.class.getName(), logInAs(OWNER_MOBILE, OWNER_PASSWORD).getComponent().getClassName());

        // the next launch signs in by itself
        firstLaunchDone();
        // The dashboard is launched once before the start screen, which is then expected to skip
        // login and go straight back to it.
        launch(ShowActivity.class);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        assertEquals(ShowActivity.class.getName(), nextStartedClassName(welcome));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // The empty mobile is checked first, so this toast appears even though a password is
        // typed.
        type(login, R.id.user_mobile, "");
        type(login, R.id.user_pass, "x");
        click(login, R.id.login_btn);
        assertEquals("帐号不能为空", toast());
        type(login, R.id.user_mobile, OWNER_MOBILE);
        type(login, R.id.user_pass, "");
        click(login, R.id.login_btn);
        assertEquals("密码不能为空", toast());

        type(login, R.id.user_pass, "wrong");
        click(login, R.id.login_btn);
        // The server's refusal arrives later, hence the wait, and no screen may start after it.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void demoButtonSignsInTheDemoAccount() {
        // The demo button signs into this fixed account, so the backend must hold it; its shop
        // name then ends up in preferences.
        backend.addOwner("10000000000", "DEMO_PASSWORD", "演示店");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.demonstration_btn);
        assertEquals(ShowActivity.class.getName(), nextStartedClassName(login));
        assertEquals("演示店", RuntimeEnvironment.getApplication()
                .getSharedPreferences("beautyorder", Context.MODE_PRIVATE).getString("shopName", ""));
    }
}
