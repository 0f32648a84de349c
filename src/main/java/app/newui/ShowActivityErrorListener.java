/*
 * Volley error handler that only prints the stack trace. The user sees no message and no progress
 * UI is touched.
 */
package app.newui;

class ShowActivityErrorListener implements com.android.volley.Response.ErrorListener {

    final ShowActivity activity;

    ShowActivityErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
