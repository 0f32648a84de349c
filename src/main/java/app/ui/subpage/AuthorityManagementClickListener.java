package app.ui.subpage;

import android.view.View;

class AuthorityManagementClickListener implements View.OnClickListener {

    final AuthorityManagementActivity authorityManagementActivity;

    AuthorityManagementClickListener(AuthorityManagementActivity authorityManagementActivity) {
        this.authorityManagementActivity = authorityManagementActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; logoutToLogin only reloads the list.
        authorityManagementActivity.logoutToLogin();
    }
}
