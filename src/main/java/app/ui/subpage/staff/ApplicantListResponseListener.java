/*
 * Handles the applicant list reply for EmployeesToApply. On success it parses the "result" array
 * with gson, makes it the screen's applicants list, shows it and advances the page counter. On
 * failure it toasts the server's msg.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class ApplicantListResponseListener implements com.android.volley.Response.Listener<String> {

    final EmployeesToApply activity;

    ApplicantListResponseListener(EmployeesToApply activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String s1 = "result";
        Log.i("申请列表", response);
        if (!DataUtils.isEmpty(response))
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("success").equals("true")) {
                    String s = jsonObject.getString(s1);
                    // The old list is cleared, then the field is replaced by the parsed list, so
                    // the rows shown come from this reply alone.
                    this.activity.applicants.clear();
                    this.activity.applicants = this.activity.gson.fromJson(s, new ApplyListTypeToken(this).getType());
                    this.activity.showApplicants(this.activity.applicants);
                    // Any non-null parsed list advances page, including an empty one.
                    if (this.activity.applicants != null
                            && this.activity.applicants.size() >= 0) {
                        this.activity.page++;
                    }
                } else {
                    DialogHelper.showToast(this.activity.getActivity(), jsonObject
                            .getString("msg"));
                }
            } catch (JSONException e) {
                // The JSON keys are read before the clear, so a malformed reply or missing key
                // only prints the trace and leaves the list as it was.
                e.printStackTrace();
            }
    }
}
