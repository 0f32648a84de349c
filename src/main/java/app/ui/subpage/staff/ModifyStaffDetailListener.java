/*
 * Parses a staff-detail response into activity.user through UserTypeToken and displays it with
 * showUser. The loading dialog is dismissed before anything is parsed, so it closes on every path,
 * including empty responses and JSON errors. A false success flag shows the server's msg instead.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyStaffDetailListener implements com.android.volley.Response.Listener<String> {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffDetailListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", "修改员工获取员工详细信息" + response);
        activity.loadingDialog.dismiss();

        if (!DataUtils.isEmpty(response)) {
            try {

                JSONObject resp = new JSONObject(response);

                if (resp.getString("success").equals("true")) {// request success

                    String result = resp.getString("result");
                    // result is read as a JSON string and handed to Gson, which builds the UserTO
                    // from it.
                    activity.user = activity.gson.fromJson(result, new UserTypeToken(this).getType());
                    // activity.user is overwritten even when DataUtils.isEmpty reports it empty;
                    // only the showUser call is skipped in that case.
                    if (!DataUtils.isEmpty(activity.user)) {
                        activity.showUser(activity.user);
                    }
                } else {
                    DialogHelper.showToast(activity, resp.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
