/*
 * Handles the reply to a project save from ProjectDetailsActivity: it closes the loading dialog,
 * passes the parsed reply to checkAutoLogout and shows the server's "msg".
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectDetailsSaveCallback implements com.android.volley.Response.Listener<String> {
    final ProjectDetailsActivity activity;

    ProjectDetailsSaveCallback(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onResponse(String s) {
        Log.d("TAG", s);
        this.activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(s)) {
            try {
                JSONObject json = new JSONObject(s);
                this.activity.checkAutoLogout(json);
                // Success and non-success replies with valid JSON both show the server message,
                // and bad JSON is only logged.
                if (json.getString("success").equals("true")) {
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                } else {
                    // optString yields "" when "msg" is absent, so a failure still toasts, while
                    // getString on the success path throws into the catch and shows nothing.
                    DialogHelper.showToast(this.activity, json.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
