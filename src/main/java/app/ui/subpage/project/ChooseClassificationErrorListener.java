/*
 * Handles a failed classification request by only logging the error; the user sees no toast or
 * dialog.
 */
package app.ui.subpage.project;

import android.util.Log;

class ChooseClassificationErrorListener implements com.android.volley.Response.ErrorListener {
final ChooseClassificationActivity activity;
ChooseClassificationErrorListener(ChooseClassificationActivity chooseClassificationActivity) {
	activity = chooseClassificationActivity ;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
	Log.i("error", error.toString());
}

}
