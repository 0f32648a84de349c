/*
 * Pull-to-refresh handler for the staff list. Both directions call queryStaff with "-1", but only
 * a pull-down first resets pageNumber to 1, so a pull-up keeps the current page value.
 */
package app.newui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServiceDetailsRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    final ServiceDetailsActivity activity;

    ServiceDetailsRefreshListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNumber = 1;
        activity.queryStaff("-1");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.queryStaff("-1");
    }
}
