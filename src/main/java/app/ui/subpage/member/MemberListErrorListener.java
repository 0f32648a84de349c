package app.ui.subpage.member;

import app.util.DialogHelper;

class MemberListErrorListener implements com.a.a.t.a_2 {

	final MemberNewActivity activity;

	MemberListErrorListener(MemberNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.a.a.y error) {
		// Clears the loading flag so a later load can start, then shows the network-failure toast.
		activity.loading = false;
		activity.listHelper.v();
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
	
}
