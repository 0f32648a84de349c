package app.ui.subpage.member;

class PrepaidCardSaveErrorListener implements com.a.a.t.a_2 {

	final NewPrepaidPhoneCard card;

	PrepaidCardSaveErrorListener(NewPrepaidPhoneCard card) {
		this.card = card;
	}

	@Override
	public void a(com.a.a.y error) {
		// Hides the progress dialog. The error is only printed, and no message is shown.
		card.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
