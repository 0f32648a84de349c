/*
 * Drives FloatService through Robolectric's service controller. Creating the service must attach
 * its floating view, and a click on that view must open WelcomeActivity. A start command must then
 * lead to a stop request for the service, and destroying it must detach the view and set its
 * stopped flag.
 */
package hq.memFloat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.JobTest;
import app.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The floating icon, started as the system starts a service: it opens the app, and leaves once the app is in front. */
public class FloatServiceTest extends JobTest {

    @Test
    public void theFloatingIconOpensTheAppAndLeavesWhenTheAppIsInFront() {
        ServiceController<FloatService> controller = Robolectric.buildService(FloatService.class).create();
        FloatService service = controller.get();
        assertTrue(service.floatView.isAttachedToWindow());
        service.floatView.performClick();
        Intent open = shadowOf(service).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
        // A service has no task of its own, so an activity it starts must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        controller.startCommand(0, 1);
        Intent[] stopped = new Intent[1];
        // The stop is polled with waitFor rather than read once. The one-element array lets the
        // lambda pass the found intent out, since a lambda cannot assign a local variable.
        waitFor(() -> (stopped[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null);
        assertEquals(FloatService.class.getName(), stopped[0].getComponent().getClassName());
        controller.destroy();
        assertTrue(!service.floatView.isAttachedToWindow() && service.stopped);
    }
}
