package app.adapter;

import android.view.View;

import app.bean.UserTO;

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
        adapter.requestLeave((UserTO) adapter.users.get(position));
        // The user is passed to requestLeave before this removal, since removing first would shift
        // the index to another user. The row goes at once, without waiting for the reply.
        adapter.users.remove(position);
        adapter.notifyDataSetChanged();
    }
}
