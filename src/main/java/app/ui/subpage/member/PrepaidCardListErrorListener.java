package app.ui.subpage.member;

import app.util.DialogHelper;

class PrepaidCardListErrorListener implements com.a.a.t.a_2 {

	final PrepaidPhoneCardsActivity activity;

	PrepaidCardListErrorListener(PrepaidPhoneCardsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.a.a.y error) {
        // loadingDialog may be null here. The network-failure toast shows either way.
        if (activity.loadingDialog != null){
        	activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
	
}
