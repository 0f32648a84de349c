/*
 * Runs on a worker thread to check for an app update through UpdateManager against a fixed server
 * address.
 */
package app.ui.login;

import android.os.Looper;

import com.rentelor.update.UpdateManager;

class DnsRequestRunnable implements Runnable {
    private final LoginActivity activity;

    DnsRequestRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        // Gives this thread a Looper, which loop() then runs, blocking the thread.
        Looper.prepare();
        UpdateManager updateManager = new UpdateManager(
                activity, "http://dns.example:22002");
        updateManager.showCheckResult(0);
        Looper.loop();

    }
}
