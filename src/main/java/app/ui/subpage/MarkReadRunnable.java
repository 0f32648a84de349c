package app.ui.subpage;

/**
 * Marks the shown notice read off the main thread, where markAsRead's blocking HTTP call is
 * allowed.
 */
class MarkReadRunnable implements Runnable {
    final UserMessDetailActivity detailActivity;

    MarkReadRunnable(UserMessDetailActivity userMessDetailActivity) {
        detailActivity = userMessDetailActivity;
    }

    @Override
    public void run() {
        detailActivity.markAsRead();
    }
}
