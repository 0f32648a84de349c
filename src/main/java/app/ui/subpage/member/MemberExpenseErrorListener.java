package app.ui.subpage.member;

import app.util.DialogHelper;

class MemberExpenseErrorListener implements com.a.a.t.a_2 {
	final MemberExpenseActivity activity ; 
	MemberExpenseErrorListener(MemberExpenseActivity memberExpenseActivity) {
		this.activity = memberExpenseActivity; 
	}

	@Override
	public void a(com.a.a.y error) {
		activity.listHelper.v();
		DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
	}
}
