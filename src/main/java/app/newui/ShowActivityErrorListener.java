package app.newui;

/**
 * Failure only prints the stack trace. The user sees no message.
 */
class ShowActivityErrorListener implements com.a.a.t.a_2 {

    final ShowActivity activity;

    ShowActivityErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        error.printStackTrace();
    }
}
