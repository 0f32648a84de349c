/*
 * Pull-to-refresh handler for the expense list. Pulling down resets the fragment to page 1 and
 * reloads; pulling up reloads with whatever page the fragment currently holds.
 */
package app.newui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ExpenseRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    final ClientExpenseFragment activity;

    ExpenseRefreshListener(ClientExpenseFragment activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadExpenses();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.loadExpenses();
    }

}
