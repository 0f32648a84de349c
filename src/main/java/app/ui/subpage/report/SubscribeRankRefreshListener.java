/*
 * Pull-to-refresh callbacks for the ranking list. Pulling down sets page to 1 before calling
 * loadData, while pulling up calls loadData without changing page.
 */
package app.ui.subpage.report;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubscribeRankRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SubscribeRankEmpActivity activity;

    SubscribeRankRefreshListener(SubscribeRankEmpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData();
    }
}
