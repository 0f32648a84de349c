package app.ui.subpage.member;

class UpdatePayCardUpdateErrorListener implements com.a.a.t.a_2 {

	final UpdatePayCardActivity activity;

	UpdatePayCardUpdateErrorListener(UpdatePayCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.y error) {
		// Hides the progress dialog. The error is only printed, and no message is shown.
		activity.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
