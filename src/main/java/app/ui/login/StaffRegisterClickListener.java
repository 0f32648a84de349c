/*
 * A click starts a fresh shop search: page is reset to 1 before loadShops, so results begin at the
 * first page.
 */
package app.ui.login;

import android.view.View;

class StaffRegisterClickListener implements View.OnClickListener {
    private final StaffRegisterActivity activity;

    StaffRegisterClickListener(StaffRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //搜索
        activity.page = 1;
        activity.loadShops();
    }
}
