package app.ui.subpage.project;

import android.util.Log;

class ChooseClassificationErrorListener implements com.a.a.t.a_2 {
final ChooseClassificationActivity activity;
ChooseClassificationErrorListener(ChooseClassificationActivity chooseClassificationActivity) {
	activity = chooseClassificationActivity ;
}

@Override
public void a(com.a.a.y error) {
	// Errors are only logged; no dialog is closed and no message is shown.
	Log.i("error", error.toString());
}

}
