/*
 * Click handler that makes the staff list on the manager bill screen visible;
 * UserItemClickListener hides it again after a pick.
 */
package app.ui.subpage.order;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final NewManagerBillActivity activity;

    ShowListClickListener(NewManagerBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setVisibility(View.VISIBLE);
    }
}
