/*
 * Error listener for ShowActivity requests that only prints the stack trace and shows the user
 * nothing.
 */
package app.newui;

class ShowErrorPrintListener implements com.android.volley.Response.ErrorListener {
    final ShowActivity activity;

    ShowErrorPrintListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
