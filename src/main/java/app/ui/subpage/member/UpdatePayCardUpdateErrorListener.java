/*
 * On a failed update request from the card edit screen, dismisses the loading dialog and prints
 * the Volley error's stack trace.
 */
package app.ui.subpage.member;

class UpdatePayCardUpdateErrorListener implements com.android.volley.Response.ErrorListener {

	final UpdatePayCardActivity activity;

	UpdatePayCardUpdateErrorListener(UpdatePayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
