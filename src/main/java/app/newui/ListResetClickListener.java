/*
 * Click handler that only resets the client list's page to 1; it does not start a reload.
 */
package app.newui;

import android.view.View;

class ListResetClickListener implements View.OnClickListener {

    final ClientListActivity activity;

    ListResetClickListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
    }
}
