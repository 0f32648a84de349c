package app.ui;

import android.os.Looper;

import com.rentelor.update.UpdateManager;

/**
 * Run on a worker thread at start: gives it a Looper and checks for an update there.
 */
class StartupRunnable implements Runnable {
    final ShowActivity activity;

    StartupRunnable(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        UpdateManager manager = new UpdateManager(activity, "http://dns.example:22002");
        manager.showCheckResult(0);
        Looper.loop();
    }
}
