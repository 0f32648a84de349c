/*
 * Applies a job picked from the popup to EmployeeAcceptanceApplication. The clicked position
 * indexes the jobs list, and that job's id goes to shopIdText and to the applicant's Profession.
 * The Profession is updated if one exists or created if not. The row's jobs_value text is then
 * copied into jobText and the popup closes.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.bean.EmpJobs;
import app.bean.Profession;

import com.rentelor.beautyorder.R;

import java.util.List;

class JobSelectListener implements AdapterView.OnItemClickListener {
    final EmployeeAcceptanceApplication application;
    /**
     * This is a raw list, so every element must be an EmpJobs in the same order as the popup rows,
     * or the casts below throw or pick the wrong job.
     */
    final List jobs;

    JobSelectListener(EmployeeAcceptanceApplication employeeAcceptanceApplication, List list) {
        this.application = employeeAcceptanceApplication;
        this.jobs = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        application.shopIdText = ((EmpJobs) jobs.get(position)).getId();
        if (application.applicant.getProfession() != null) {
            application.applicant.getProfession().setId(((EmpJobs) jobs.get(position)).getId());
            application.applicant.getProfession().setName(((EmpJobs) jobs.get(position)).getJobName());
            application.jobText.setText(((TextView) view.findViewById(R.id.jobs_value))
                    .getText().toString() + "");
        } else {
            Profession profession = new Profession();
            profession.setId(((EmpJobs) jobs.get(position)).getId());
            profession.setName(((EmpJobs) jobs.get(position)).getJobName());
            application.applicant.setProfession(profession);
            application.jobText.setText(((TextView) view.findViewById(R.id.jobs_value))
                    .getText().toString() + "");
        }
        // jobPopup must still be non-null here; DialogKeyListener sets it to null only after
        // dismissing it.
        application.jobPopup.dismiss();
    }
}
