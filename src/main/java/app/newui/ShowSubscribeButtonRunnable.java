/*
 * Runnable that makes the add-reservation button visible; it touches a view, so it must run on the
 * UI thread.
 */
package app.newui;

import android.view.View;

import com.rentelor.beautyorder.R;

class ShowSubscribeButtonRunnable implements Runnable {
    final SubscribeFragmentActivity activity;

    ShowSubscribeButtonRunnable(SubscribeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.subsrcibe_add_btn).setVisibility(View.VISIBLE);
    }
}
