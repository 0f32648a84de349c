package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

class MemberDetailsErrorListener implements com.a.a.t.a_2 {
	final MemberDetailsActivity activity ; 
	MemberDetailsErrorListener(MemberDetailsActivity leaguerDetailActivity) {
		this.activity = leaguerDetailActivity; 
	}
	
	@Override
	public void a(com.a.a.y error) {
		Log.d("TAG", error.toString());
		activity.loadingDialog.dismiss();
		DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
}
