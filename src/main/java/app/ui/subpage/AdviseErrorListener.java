package app.ui.subpage;

class AdviseErrorListener implements com.a.a.t.a_2 {

	final UserAdviseActivity activity;

	AdviseErrorListener(UserAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.y error) {

	}
}
