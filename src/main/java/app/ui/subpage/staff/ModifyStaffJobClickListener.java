/*
 * Handles a pick in the job popup. The EmpJobs at the clicked position becomes the user's
 * Profession, the jobs label shows the clicked row's text, and the popup closes.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.bean.EmpJobs;
import app.bean.Profession;

import com.rentelor.beautyorder.R;

import java.util.List;

class ModifyStaffJobClickListener implements AdapterView.OnItemClickListener {

    final ModifyTheStaffInfoActivity activity;

    /**
     * Raw list of EmpJobs. The click position indexes this list, so its order must match the
     * popup's rows.
     */
    final List jobs;

    ModifyStaffJobClickListener(ModifyTheStaffInfoActivity activity, List jobs) {
        this.activity = activity;

        this.jobs = jobs;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Profession pro = new Profession();
        pro.setId(String.valueOf(((EmpJobs) jobs.get(position)).getId()));
        pro.setName(String.valueOf(((EmpJobs) jobs.get(position)).getJobName()));
        activity.user.setProfession(pro);

        // The label text comes from the row's jobsvalue view, not from the EmpJobs entry.
        activity.jobsText.setText("" + ((TextView) view.findViewById(R.id.jobsvalue)).getText().toString());
        activity.jobPopup.dismiss();
    }
}
