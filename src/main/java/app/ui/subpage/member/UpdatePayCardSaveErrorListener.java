/*
 * On a failed save from the card edit screen, dismisses its loading dialog and prints the Volley
 * error's stack trace.
 */
package app.ui.subpage.member;

class UpdatePayCardSaveErrorListener implements com.android.volley.Response.ErrorListener {

	final UpdatePayCardActivity activity;

	UpdatePayCardSaveErrorListener(UpdatePayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
