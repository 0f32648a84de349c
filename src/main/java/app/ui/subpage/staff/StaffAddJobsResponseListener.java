/*
 * Handles the job list response for StaffAddActivity. It closes the loading dialog and runs
 * checkAutoLogout on the parsed object. On success="true" it appends one EmpJobs per element of
 * "rows" to jobsList. For any non-empty response, the finally block then opens the job popup with
 * jobsList, even after a JSON error or a failure message. An empty response only closes the
 * dialog.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.bean.EmpJobs;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the job list of StaffAddActivity and shows the job popup.
 */
class StaffAddJobsResponseListener implements Listener<String> {

    final StaffAddActivity activity;

    StaffAddJobsResponseListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("员工职位", response);

        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();

        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.jsonArray = obj.getJSONArray("rows");
                    for (int i = 0; i < activity.jsonArray.length(); i++) {
                        JSONObject jsonObject = activity.jsonArray.getJSONObject(i);
                        // Each row gets a fresh EmpJobs held in activity.empJobs, so afterwards
                        // that field points at the last job. jobsList is appended to and never
                        // cleared here, so entries from earlier responses remain.
                        activity.empJobs = new EmpJobs();
                        activity.empJobs.setId(jsonObject.getString("id"));
                        activity.empJobs.setJobName(jsonObject.getString("jobName"));
                        activity.jobsList.add(activity.empJobs);
                    }
                } else {
                    DialogHelper.showToast(activity,
                            obj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                Log.i("main", "集合" + activity.jobsList.toString());
                activity.showJobsPopup(activity.jobsList, "选择岗位");

            }

        }
    }
}
