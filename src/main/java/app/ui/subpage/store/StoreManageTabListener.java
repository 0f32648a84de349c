/*
 * Tab-change listener holding the store management activity; its callback body is empty, so
 * switching tabs runs no code here.
 */
package app.ui.subpage.store;

import android.widget.TabHost;

class StoreManageTabListener implements TabHost.OnTabChangeListener {

    final StoreManageActivity activity;

    StoreManageTabListener(StoreManageActivity vendermanageactivity) {
        activity = vendermanageactivity;
    }

    @Override
    public void onTabChanged(String s) {
    }

}
