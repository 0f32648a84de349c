/*
 * Handles clicks in the job popup list. The clicked position indexes the same jobs list given to
 * this listener, and the chosen entry's id and name are written into the activity before the popup
 * is closed.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.AdapterView;

import app.bean.EmpJobs;

import java.util.List;

/**
 * Sets activity.professionId, activity.professionName, and dismisses jobsPopupWindow.
 */
class JobItemClickListener implements AdapterView.OnItemClickListener {

    final StaffAddActivity activity;
    final List jobs;

    JobItemClickListener(StaffAddActivity activity, List jobs) {
        this.activity = activity;
        this.jobs = jobs;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.professionId = ((EmpJobs) jobs.get(position)).getId();
        activity.professionName = ((EmpJobs) jobs.get(position)).getJobName();
        activity.setListItem(view);
        activity.jobsPopupWindow.dismiss();
    }
}
