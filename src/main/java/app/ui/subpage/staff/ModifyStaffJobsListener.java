/*
 * Turns a jobs response into EmpJobs entries for ModifyTheStaffInfoActivity and then opens the
 * job-selection popup. Each row's id and jobName are copied into a new EmpJobs that is appended to
 * activity.jobList, and activity.jobsJson keeps the raw array. The popup is shown from a finally
 * block, so it opens for any non-empty response, including server failures and parse errors, with
 * whatever jobList holds at that point.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.bean.EmpJobs;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyStaffJobsListener implements com.android.volley.Response.Listener<String> {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffJobsListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        Log.v("员工职位",response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);
                // checkAutoLogout sees the response before the success flag is read.
                activity.checkAutoLogout(resp);
                if (resp.getString("success").equals("true")) {
                    activity.jobsJson = resp.getJSONArray("rows");
                    for (int i = 0; i < activity.jobsJson.length(); i++) {
                        JSONObject r = activity.jobsJson.getJSONObject(i);
                        // activity.job is replaced on each pass, so after the loop it holds the
                        // last row.
                        activity.job = new EmpJobs();
                        activity.job.setId(r.getString("id"));
                        activity.job.setJobName(r.getString("jobName"));
                        // Entries are appended, and items already in jobList are kept.
                        activity.jobList.add(activity.job);
                    }
                } else {
                    DialogHelper.showToast(activity, resp.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // If parsing stops partway, rows read before the error are already in jobList and
                // appear in the popup.
                activity.showJobPopup(activity.jobList,"选择岗位");
            }
        }
    }
}
