/*
 * Pull-to-refresh handler for the address query list. Both directions re-run searchPoi with the
 * current keyword text.
 */
package app.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QueryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
final QueryAddressActivity activity;

QueryRefreshListener(QueryAddressActivity activity) {
	this.activity = activity;
}
@Override
public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pulling down restarts from page 0 before searching.
    activity.pageIndex= 0;
    activity.searchPoi(activity.keywordEdit.getText().toString());
}

@Override
public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pulling up keeps the current pageIndex, so which page loads is left to searchPoi's own
    // paging.
    activity.searchPoi(activity.keywordEdit.getText().toString());
}
}
