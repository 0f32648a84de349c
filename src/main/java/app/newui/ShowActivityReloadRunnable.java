/*
 * Runnable that asks ShowActivity to reload its business trend data when run.
 */
package app.newui;

class ShowActivityReloadRunnable implements Runnable {
    final ShowActivity activity;

    ShowActivityReloadRunnable(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBusinessTrend();
    }
}
