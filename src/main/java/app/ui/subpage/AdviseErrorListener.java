/*
 * Error callback for the feedback-history load; any network failure is received and silently
 * discarded.
 */
package app.ui.subpage;

class AdviseErrorListener implements com.android.volley.Response.ErrorListener {

	final UserAdviseActivity activity;

	AdviseErrorListener(UserAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {

	}
}
