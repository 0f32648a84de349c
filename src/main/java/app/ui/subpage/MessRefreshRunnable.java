/*
 * Turns off the refresh layout's refreshing indicator, then asks the activity to load its messages
 * again.
 */
package app.ui.subpage;

class MessRefreshRunnable implements Runnable {
    final UserMessActivity messActivity;

    MessRefreshRunnable(UserMessActivity userMessActivity) {
        messActivity = userMessActivity;
    }

    @Override
    public void run() {
        messActivity.refreshLayout.setRefreshing(false);
        messActivity.loadMessages();
    }
}
