/*
 * On click, resets the fragment to page 1 and reloads reservations for the desktopStatus stored in
 * its arguments.
 */
package app.ui.subpage;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener{
    final SubscribeItemFragment fragment;

    SubscribeClickListener(SubscribeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.page = 1;
        fragment.loadReserves(fragment.getArguments().getInt("desktopStatus"));
    }
}
