package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ChooseBrandSaveErrorListener implements com.a.a.t.a_2 {
ChooseBrandSaveErrorListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;

@Override
public void a(com.a.a.y error) {
	// The progress dialog is closed first, so it does not stay open after a failed save request.
	activity.dismissProgress();
	Log.d("---------", error.toString());
	DialogHelper.showToast(activity.getApplicationContext(),
			"网络连接失败,请检查网络后重试");
}

}
