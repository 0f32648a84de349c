/*
 * Message handler for the manager bill screen. Message 1, posted after the staff list arrives,
 * binds the activity's users to a new EmployeeListAdapter2. It then attaches the item click
 * listener and refits the list height. Other message codes are ignored.
 */
package app.ui.subpage.order;

import android.os.Handler;
import android.os.Message;

import app.adapter.EmployeeListAdapter2;
import app.util.UiHelper;

class UserListHandler extends Handler {
    final NewManagerBillActivity activity;

    UserListHandler(NewManagerBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.listView.setAdapter(new EmployeeListAdapter2(activity,
                        activity.users));
                activity.listView
                        .setOnItemClickListener(new UserItemClickListener(this));
                UiHelper.fitListViewHeight(activity.listView);
                break;
        }
    }
}
