/*
 * Runs the app's launcher screen under Robolectric, feeds it scripted user steps read from system
 * properties, and prints each screen it reaches. start seeds the Backend with accounts, builds the
 * welcome activity, then repeats one step, settle and print. settle follows every activity a
 * screen starts, so the printed screen is the one the app ended up on. Steps name views by
 * resource name, looked up at run time.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.WelcomeActivity;

import backend.Backend;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (not a test): runs the launcher in its host, Robolectric, with the backend stand-in, and prints
 * the screen the app reaches. Settings: owner.mobile / owner.password / owner.shop create the shop owner's account,
 * demo.mobile / demo.password / demo.shop the account that the login screen's demo button signs in;
 * steps="tap:id;type:id=text;..." are what the user does, one screen at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        for (String account : new String[] {"owner", "demo"}) {
            // An account is added only when its mobile property is set; its password then defaults
            // to an empty string and its shop to 我的店.
            if (System.getProperty(account + ".mobile") != null) {
                backend.addOwner(System.getProperty(account + ".mobile"), System.getProperty(account + ".password", ""),
                        System.getProperty(account + ".shop", "我的店"));
            }
        }
        Activity screen = settle(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        print(screen);
        // With no steps property the split yields one empty string, which is skipped, so only the
        // first screen is printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            // Any step that does not start with tap is read as a type step; the limit of 2 keeps
            // later colons, and later = signs, in the typed text.
            String[] s = step.split(":", 2);
            if (s[0].equals("tap")) {
                screen.findViewById(id(screen, s[1])).performClick();
            } else {
                String[] kv = s[1].split("=", 2);
                ((TextView) screen.findViewById(id(screen, kv[0]))).setText(kv[1]);
            }
            screen = settle(screen);
            print(screen);
        }
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** Lets the app work (replies arrive on Volley's threads) and follows the screens it opens. */
    private static Activity settle(Activity screen) throws InterruptedException {
        // Each round idles the main looper for 50 ms and then sleeps 50 ms so replies from
        // background threads can be posted; i resets to 0 whenever a new screen is followed, so
        // each screen gets the full 40 rounds.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // getNextStartedActivity consumes the intent; an intent without a component is dropped
            // and the current screen is kept.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                i = 0;
            }
            Thread.sleep(50);
        }
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        if (ShadowToast.getLatestToast() != null) System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        // Resetting here means the next print shows only toasts raised after this one.
        ShadowToast.reset();
        print(screen.getWindow().getDecorView(), screen);
    }

    private static void print(View v, Activity a) {
        if (!v.isShown()) return;
        // Prints only views whose id has 0x7f in its top 8 bits, the app's own resources; isShown
        // above already skips a hidden view and its whole subtree.
        if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println("  " + a.getResources().getResourceEntryName(v.getId()) + " "
                    + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), a);
        }
    }
}
