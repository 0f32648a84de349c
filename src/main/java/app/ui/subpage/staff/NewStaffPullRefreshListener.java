/*
 * Pull-to-refresh handler for the staff list in NewStaffManageActivity. A pull-down resets pageNo
 * to 1 before loading, while a pull-up loads with pageNo as NewStaffListListener last left it.
 */
package app.ui.subpage.staff;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewStaffPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final NewStaffManageActivity activity;

    NewStaffPullRefreshListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNo = 1;
        activity.loadStaff();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadStaff();
    }
}
