package app.ui.subpage;

/**
 * Ignores every error. The activity is kept, but the shown code never reads it.
 */
class UserAdviseErrorListener implements com.a.a.t.a_2 {

    final UserAdviseActivity activity;

    UserAdviseErrorListener(UserAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
    }
}
