/*
 * On a failed prepaid card save, dismisses the screen's loading dialog and prints the Volley
 * error's stack trace.
 */
package app.ui.subpage.member;

class PrepaidCardSaveErrorListener implements com.android.volley.Response.ErrorListener {

	final NewPrepaidPhoneCard card;

	PrepaidCardSaveErrorListener(NewPrepaidPhoneCard card) {
		this.card = card;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		card.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
