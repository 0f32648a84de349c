/*
 * Runs an update check on the thread that executes it. It prepares a Looper first so that handlers
 * created there have a queue; loop() then keeps the thread running.
 */
package app.newui;

import android.os.Looper;

import com.rentelor.update.UpdateManager;

class DnsRequestRunnable implements Runnable {
    final SystemActivity activity;

    DnsRequestRunnable(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        UpdateManager update = new UpdateManager(activity, "http://update.example:22002");
        update.showCheckResult(1);
        Looper.loop();
    }
}
