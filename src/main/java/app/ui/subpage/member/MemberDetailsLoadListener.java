/*
 * Handles the member-details reply for MemberDetailsActivity. It closes the loading dialog and
 * lets the activity check the JSON for an automatic logout. On success it parses "obj" with gson
 * into the activity's leaguer and shows it; otherwise it toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberDetailsLoadListener implements com.android.volley.Response.Listener<String> {

    final MemberDetailsActivity activity;

    MemberDetailsLoadListener(MemberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("会员详情信息", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // An empty reply only closes the dialog.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                // The logout check runs before success is read, so it sees failed replies too.
                activity.checkAutoLogout(object);
                if (object.getString("success").equals("true")) {
                    String rows = object.getString("obj");
                    // The type from MemberDetailsType decides what object gson builds from the
                    // "obj" text.
                    activity.leaguer = activity.gson.fromJson(rows,
                            new MemberDetailsType().getType());
                    Log.i("memberDetails", "" + activity.leaguer);
                    activity.showLeaguer(activity.leaguer);
                } else {
                    DialogHelper.showToast(activity
                            .getApplicationContext(), object
                            .getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing success, obj or msg key, only prints the stack
                // trace.
                e.printStackTrace();
            }
        }
    }


}
