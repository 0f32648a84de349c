/*
 * Runnable that turns off the refreshing state of ShowActivity's refresh layout.
 */
package app.newui;

class StopRefreshRunnable implements Runnable {
    final ShowActivity activity;

    StopRefreshRunnable(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
