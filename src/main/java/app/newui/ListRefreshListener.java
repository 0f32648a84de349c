/*
 * Pull-to-refresh handler for the customer list. Pulling down resets the activity to page 1 and
 * reloads; pulling up reloads with whatever page the activity currently holds.
 */
package app.newui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    final ClientListActivity activity;

    ListRefreshListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadCustomers();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.loadCustomers();
    }

}
