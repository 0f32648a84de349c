package app.adapter;

import app.util.DialogHelper;

class LeaveErrorListener2 implements com.a.a.t.a_2 {
    final StaffListAdapter adapter;

    LeaveErrorListener2(StaffListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.a.a.y error) {
        // Every failure gets the same network-failure toast, whatever its cause.
        error.printStackTrace();
        DialogHelper.showToast(adapter.context, "网络连接失败,请检查网络后重试");
    }
}
