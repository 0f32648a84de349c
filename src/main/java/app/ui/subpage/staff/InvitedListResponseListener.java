/*
 * Processes the invitee-list reply for InvitedToJoin. After an auto-logout check, it parses "rows"
 * with Gson into the activity's invitees and displays them. The page counter advances when rows
 * came back.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class InvitedListResponseListener implements com.android.volley.Response.Listener<String> {
    final InvitedToJoin activity;

    InvitedListResponseListener(InvitedToJoin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String s1 = "rows";
        Log.i("申请列表", response);
        if (!DataUtils.isEmpty(response))
            try {
                JSONObject jsonObject = new JSONObject(response);
                // This runs before the success test, so the logout check sees every parsed reply,
                // including failed ones.
                activity.checkAutoLogout(jsonObject);
                if (jsonObject.getString("success").equals("true")) {
                    String s = jsonObject.getString(s1);
                    activity.invitees = activity.gson.fromJson(s, new InvitedListTypeToken(this).getType());

                    activity.showInvitees(activity.invitees);
                    // Only a non-empty list advances page; a null or empty result keeps the same
                    // page for the next request.
                    if (activity.invitees != null && activity.invitees.size() != 0) {
                        activity.page++;
                    }
                } else {
                    DialogHelper.showToast(activity.getActivity(), jsonObject
                            .getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This runs after success, a server error or a JSON error, but an empty response
                // skips the whole try, so the dialog stays open then.
                activity.loadingDialog.dismiss();
            }
    }
}
