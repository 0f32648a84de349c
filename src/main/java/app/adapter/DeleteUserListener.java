package app.adapter;

import android.view.View;


class DeleteUserListener implements View.OnClickListener {
    final StaffListAdapter adapter;
    final int position;

    DeleteUserListener(StaffListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 用户离职操作
        // The row goes only once the server has recorded the leave (LeaveResponseListener).
        adapter.requestLeave(adapter.users.get(position));
    }
}
