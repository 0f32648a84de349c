/*
 * Click handler that sets SelectSalerActivity's pageNo back to 1 before calling logoutToLogin, so
 * any later load starts from page 1.
 */
package app.ui.work;

import android.view.View;

class SalerRefreshListener implements View.OnClickListener {

    final SelectSalerActivity activity;

    SalerRefreshListener(SelectSalerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNo = 1;
        activity.logoutToLogin();
    }

}
