/*
 * Drives paging of the staff works grid. Pulling down restarts at page 1 and pulling up requests
 * the next page, both for the fragment's "userId" argument.
 */
package app.ui.subpage.staff;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StaffWorksRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final StaffWorksFragment fragment;

    StaffWorksRefreshListener(StaffWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.page = 1;
        this.fragment.loadWorks(this.fragment.getArguments().getString("userId"));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page is not changed here. It relies on the response listener having advanced page after
        // the last load.
        this.fragment.loadWorks(this.fragment.getArguments().getString("userId"));
    }
}
