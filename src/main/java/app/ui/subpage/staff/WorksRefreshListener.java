/*
 * Drives paging for LatestWorksFragment's pull-to-refresh grid: pulling down resets page to 1 and
 * reloads, while pulling up loads more only when fewer than 20 works are shown.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WorksRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final LatestWorksFragment fragment;

    WorksRefreshListener(LatestWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.page = 1;
        fragment.loadWorks();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // At 20 or more items no request is sent, so onRefreshComplete must be called here to stop
        // the indicator; otherwise WorksResponseListener stops it.
        if (fragment.adapter.getCount() < 20)
            fragment.loadWorks();
        else {
            DialogHelper.showToast(fragment.getActivity(), "最多显示20幅作品");
            fragment.worksGrid.onRefreshComplete();
        }
    }
}
