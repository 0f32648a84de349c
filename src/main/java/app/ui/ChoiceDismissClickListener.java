/*
 * Click handler that logs the user out to the login screen and then closes the activity's popup
 * window.
 */
package app.ui;

import android.view.View;

class ChoiceDismissClickListener implements View.OnClickListener {
final ChoiceActivity activity;

ChoiceDismissClickListener(ChoiceActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(View v) {
    activity.logoutToLogin();
    // The popup field is not null-checked, so it must be set whenever this listener can fire.
    activity.popupWindow.dismiss();
}
}
