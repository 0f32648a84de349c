package app.ui;

/**
 * A failed mark-read is only printed; the user sees no message.
 */
class ReadErrorListener implements com.a.a.t.a_2 {
    final ShowActivity activity;

    ReadErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        error.printStackTrace();
    }
}
