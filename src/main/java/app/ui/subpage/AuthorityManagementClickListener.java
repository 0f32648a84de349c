package app.ui.subpage;

import android.view.View;

class AuthorityManagementClickListener implements View.OnClickListener {

    final AuthorityManagementActivity authorityManagementActivity;

    AuthorityManagementClickListener(AuthorityManagementActivity authorityManagementActivity) {
        this.authorityManagementActivity = authorityManagementActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; all routing happens in handleClick.
        authorityManagementActivity.handleClick();
    }
}
