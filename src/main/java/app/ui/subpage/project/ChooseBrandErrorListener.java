package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ChooseBrandErrorListener implements com.a.a.t.a_2 {
ChooseBrandErrorListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;

@Override
public void a(com.a.a.y error) {
	// Logs the error and shows the fixed network failure toast; no progress dialog is closed here.
	Log.d("---------", error.toString());
	DialogHelper.showToast(activity.getApplicationContext(),
			"网络连接失败,请检查网络后重试");
}

}
