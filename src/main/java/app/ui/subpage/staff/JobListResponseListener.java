/*
 * Builds the job list for EmployeeAcceptanceApplication from the server reply and then opens the
 * job popup. Each element of "rows" becomes an EmpJobs holding its id and jobName, which is
 * appended to the activity's jobList. showJobPopup then presents that list under a fixed title.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.bean.EmpJobs;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class JobListResponseListener implements com.android.volley.Response.Listener<String> {
    final EmployeeAcceptanceApplication application;

    JobListResponseListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onResponse(String response) {
        Log.v("员工职位", response);
        // The dialog is dismissed before parsing, so it closes even when parsing fails.
        if (application.loadingDialog != null)
            application.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response))
            try {
                JSONObject jsonObject = new JSONObject(response);
                application.checkAutoLogout(jsonObject);
                if (jsonObject.getString("success").equals("true")) {
                    // jobList is not cleared here, so each reply appends to any entries already
                    // present.
                    application.jobsJson = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < application.jobsJson.length(); i++) {
                        JSONObject jsonObject2 = application.jobsJson.getJSONObject(i);
                        // selectedJob is overwritten for each row; with two rows it ends up
                        // holding the second job.
                        application.selectedJob = new EmpJobs();
                        application.selectedJob.setId(jsonObject2.getString("id"));
                        application.selectedJob.setJobName(jsonObject2.getString("jobName"));
                        application.jobList.add(application.selectedJob);
                    }
                } else {
                    DialogHelper.showToast(application, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                Log.i("main", "集合" + application.jobList.toString());
                // This is in finally, so the popup opens after success, a server error toast or a
                // JSON error, possibly with an empty or partial list. An empty response opens
                // nothing.
                application.showJobPopup(application.jobList, "选择岗位");
            }
    }
}
