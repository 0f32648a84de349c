/*
 * Drives paging of the all-works list: a pull-down sets the fragment's page back to 1 and reloads,
 * while a pull-up reloads at whatever page the fragment currently holds.
 */
package app.ui.subpage.staff;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 全部作品；下拉刷新
 */
class AllWorksRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final AllWorksFragment fragment;

    AllWorksRefreshListener(AllWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.page = 1;
        fragment.loadWorks();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.loadWorks();
    }
}
