package app.ui;

/**
 * A failed mark-read is only printed; the user sees no message.
 */
class ReadErrorListener implements com.android.volley.Response.ErrorListener {
    final ShowActivity activity;

    ReadErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
