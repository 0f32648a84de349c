/*
 * Receives failed Volley requests for the advice screen. The handler body is empty, so a failure
 * changes nothing on screen.
 */
package app.ui.subpage;

class UserAdviseErrorListener implements com.android.volley.Response.ErrorListener {

    final UserAdviseActivity activity;

    UserAdviseErrorListener(UserAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
