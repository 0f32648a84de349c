package app.ui.work;

import android.view.View;

/**
 * The back row of AddSaler: leaves the screen as the system back action does, with no result.
 */
class BackPressListener implements View.OnClickListener {
    final AddSaler activity;

    BackPressListener(AddSaler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
