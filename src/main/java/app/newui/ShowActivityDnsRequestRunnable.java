/*
 * Runs an update check for ShowActivity on a worker thread.
 */
package app.newui;

import android.os.Looper;

import com.rentelor.update.UpdateManager;

class ShowActivityDnsRequestRunnable implements Runnable {

    final ShowActivity activity;

    ShowActivityDnsRequestRunnable(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A Looper is prepared so UpdateManager can use Handlers on this thread. loop() then
        // blocks, keeping the thread alive after the check.
        Looper.prepare();
        UpdateManager manager = new UpdateManager(activity, "http://dns.example:22002");
        manager.showCheckResult(0);
        Looper.loop();
    }
}
