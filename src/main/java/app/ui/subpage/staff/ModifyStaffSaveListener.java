/*
 * Handles the response to saving staff info. On success it stores the user's employee id under
 * "empNo" in activity.prefs, opens WelcomeActivity when activity.isWork is set, and finishes the
 * activity. A false success flag shows the returned msg. The loading dialog is dismissed on every
 * path: in the finally block for non-empty responses and in the else branch for empty ones.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.util.Log;

import app.ui.WelcomeActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyStaffSaveListener implements com.android.volley.Response.Listener<String> {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffSaveListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG",response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);
                activity.checkAutoLogout(resp);

                if (resp.getString("success").equals("true")) {
                    // commit() writes synchronously, so the stored empNo is in place before the
                    // next screen starts.
                    activity.prefs.edit().putString("empNo", activity.user.getEmpId()).commit();
                    if (activity.isWork) {
                        activity.startActivity(new Intent(activity, WelcomeActivity.class));
                    }
                    // finish() runs whether or not WelcomeActivity was started, and the dialog is
                    // dismissed after it in the finally block.
                    activity.finish();

                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), resp.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                activity.loadingDialog.dismiss();
            }
        } else {
            activity.loadingDialog.dismiss();
        }
    }
}
