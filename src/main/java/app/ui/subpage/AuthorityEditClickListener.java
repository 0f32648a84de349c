/*
 * Passes any click on its view to the edit screen's handleClick; the clicked view itself is not
 * forwarded.
 */
package app.ui.subpage;

import android.view.View;

class AuthorityEditClickListener implements View.OnClickListener {

    final AuthorityEditActivity authorityEditActivity;

    AuthorityEditClickListener(AuthorityEditActivity authorityEditActivity) {
        this.authorityEditActivity = authorityEditActivity;
    }

    @Override
    public void onClick(View v) {
        authorityEditActivity.handleClick();
    }
}
