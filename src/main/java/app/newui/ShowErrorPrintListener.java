package app.newui;

class ShowErrorPrintListener implements com.a.a.t.a_2 {
    final ShowActivity activity;

    ShowErrorPrintListener(ShowActivity activity) {
        this.activity = activity;
    }

    /**
     * The error is only printed; the user sees no message.
     */
    @Override
    public void a(com.a.a.y error) {
        error.printStackTrace();
    }
}
